/*
 * Drives the targets tool panel through the live program's Swing components. Each test clears the
 * search space with Gui.espacoLimpo and fetches the panel from the program. It then clicks buttons
 * and the canvas on the event thread and checks the shared ConjuntoDeAlvos and the panel's text
 * fields. Tests that expect a refusal run inside Gui.fechandoDialogos, which returns the messages
 * of dialogs shown during the block so they can be checked once the block ends.
 */
package quasaVel.componentes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import algoritmo.Alvo;
import algoritmo.ConjuntoDeAlvos;
import algoritmo.EspacoDeBusca;

import quasaVel.Gui;

import java.awt.Color;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;

import org.junit.jupiter.api.Test;

class PainelFerramentaAlvosTest {

    /**
     * Reaches the panel through the program's "painelFerramentas" member, so the tests act on the
     * panel the program actually holds.
     */
    static PainelFerramentaAlvos painel() throws Exception {
        PainelFerramentas painelFerramentas = Gui.campo(Gui.programa(), "painelFerramentas");
        return painelFerramentas.getPainelFerramentaAlvos();
    }

    @Test
    void inserirAlvoPorCliqueERecusarLugarOcupado() throws Exception {
        EspacoDeBusca espaco = Gui.espacoLimpo();
        PainelFerramentaAlvos painel = painel();
        ConjuntoDeAlvos alvos = ConjuntoDeAlvos.getInstance();
        List<Object> mensagens = Gui.fechandoDialogos(() -> Gui.naEdt(() -> {
            Canvas canvas = espaco.getCanvas();
            ((JButton) Gui.campo(painel, "bt_InserirAlvo")).doClick();
            // With the insert button pressed, one canvas click is enough to place a target at that
            // spot.
            Gui.clicar(canvas, 200, 150);

            assertEquals(1, alvos.getNumAlvos());
            Alvo alvo = alvos.get(0);
            // Canvas pixels are scaled to the 1420×800 image space, with y flipped because the
            // canvas counts down from the top. For example, on a 710×400 canvas, (200,150) becomes
            // x = 200·1420/710 = 400 and y = (400−150)·800/400 = 500.
            int x = (int) Math.round(200.0 * 1420 / canvas.getWidth());
            int y = (int) Math.round((canvas.getHeight() - 150.0) * 800 / canvas.getHeight());
            assertEquals(x, Math.round(alvo.getPosicao()[0]));
            assertEquals(y, Math.round(alvo.getPosicao()[1]));
            // The new target is listed as "Alvo 0"; position is shown rounded to integers and size
            // with the default 20×20 as doubles.
            assertEquals("Alvo 0", painel.getListModel().lastElement());
            assertEquals("0", painel.getTf_ID().getText());
            assertEquals("(" + x + "," + y + ")", painel.getTf_Posicao().getText());
            assertEquals("(20.0,20.0)", painel.getTf_Tamanho().getText());

            // A click one pixel away falls on the place the target already occupies, so insertion
            // is refused and a message dialog appears instead.
            Gui.clicar(canvas, 201, 151);
        }));
        // Checked after the dialogs are collected, so the refused click must have left the count
        // unchanged.
        assertEquals(1, alvos.getNumAlvos());
        assertEquals(List.of("O alvo não foi inserido!"), mensagens);
    }

    @Test
    void selecionarAlvoMostraSeusDadosEAlvoAtivoAlterna() throws Exception {
        EspacoDeBusca espaco = Gui.espacoLimpo();
        PainelFerramentaAlvos painel = painel();
        Gui.naEdt(() -> {
            Canvas canvas = espaco.getCanvas();
            Alvo alvo = new Alvo(0);
            // (710,400) is the centre of the 1420×800 space, so clicking the canvas centre hits it
            // whatever the canvas size: (w/2)·1420/w = 710 and (h − h/2)·800/h = 400.
            alvo.setPosicao(new double[] {710, 400});
            alvo.setTamanho(new double[] {20, 20});
            alvo.setCorTextura(new Color(10, 20, 30, 40));
            ConjuntoDeAlvos.getInstance().inserirAlvo(alvo);

            ((JButton) Gui.campo(painel, "bt_SelecionarAlvo")).doClick();
            Gui.clicar(canvas, canvas.getWidth() / 2, canvas.getHeight() / 2);

            assertEquals("0", painel.getTf_ID().getText());
            assertEquals("(710,400)", painel.getTf_Posicao().getText());
            assertEquals("(20.0,20.0)", painel.getTf_Tamanho().getText());
            // The texture colour is shown with four components, alpha included.
            assertEquals("(10,20,30,40)", painel.getTf_CorTextura().getText());
            JCheckBox ativo = painel.getChb_AlvoAtivo();
            // The checkbox starts checked for an active target, and each click flips the target's
            // own active flag, not just the display.
            assertTrue(ativo.isSelected());
            ativo.doClick();
            assertFalse(alvo.isAtivo());
            ativo.doClick();
            assertTrue(alvo.isAtivo());
        });
    }

    @Test
    void ferramentasDeDesenhoUsamACorDaPaletaERecusamCorRepetida() throws Exception {
        EspacoDeBusca espaco = Gui.espacoLimpo();
        PainelFerramentaAlvos painel = painel();
        ConjuntoDeAlvos alvos = ConjuntoDeAlvos.getInstance();
        List<Object> mensagens = Gui.fechandoDialogos(() -> Gui.naEdt(() -> {
            Canvas canvas = espaco.getCanvas();
            PainelCores cores = (PainelCores) painel.getPainelCores();
            PainelFerramentasDesenho desenho = Gui.campo(painel, "pn_FerramentasDesenho");
            ((JButton) Gui.campo(cores, "bt_Vermelho")).doClick();
            ((JButton) Gui.campo(desenho, "bt_Pincel1")).doClick();
            // Choosing a palette colour and then a brush puts the insert-target tool in a mode
            // that runs alongside the drawing tools.
            assertTrue(painel.getFerramentaInserirAlvo().isEmParaleloComFerramentasDeDesenho());

            Gui.clicar(canvas, 100, 100);
            assertEquals(1, alvos.getNumAlvos());
            // The inserted target takes the palette's red as its texture colour.
            assertEquals(new Color(255, 0, 0), alvos.get(0).getCorTextura());

            // Outro lugar, mesma cor: recusado.
            ((JButton) Gui.campo(desenho, "bt_Retangulo1")).doClick();
            Gui.clicar(canvas, 400, 300);
        }));
        // The second click was at a free spot, so the refusal comes from the repeated colour
        // rather than from position.
        assertEquals(1, alvos.getNumAlvos());
        assertEquals(List.of("O alvo não foi inserido!"), mensagens);
    }
}
