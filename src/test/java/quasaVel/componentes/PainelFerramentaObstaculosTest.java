/*
 * Exercises the obstacles tool panel against the ConjuntoDeObstaculos singleton. Tests insert
 * obstacles by button and canvas click, or load the default set. They then select obstacles by
 * list row or canvas click and change radius, active state and area display, checking both the
 * obstacles and the panel fields. Refused insertions are checked through the messages collected by
 * Gui.fechandoDialogos.
 */
package quasaVel.componentes;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import algoritmo.ConjuntoDeObstaculos;
import algoritmo.EspacoDeBusca;
import algoritmo.Obstaculo;

import quasaVel.Gui;

import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;

import org.junit.jupiter.api.Test;

class PainelFerramentaObstaculosTest {

    /**
     * Reaches the panel through the program's "painelFerramentas" member.
     */
    static PainelFerramentaObstaculos painel() throws Exception {
        PainelFerramentas painelFerramentas = Gui.campo(Gui.programa(), "painelFerramentas");
        return painelFerramentas.getPainelFerramentaObstaculos();
    }

    @Test
    void inserirNavioPorCliqueERecusarLugarOcupado() throws Exception {
        EspacoDeBusca espaco = Gui.espacoLimpo();
        PainelFerramentaObstaculos painel = painel();
        ConjuntoDeObstaculos obstaculos = ConjuntoDeObstaculos.getInstance();
        List<Object> mensagens = Gui.fechandoDialogos(() -> Gui.naEdt(() -> {
            Canvas canvas = espaco.getCanvas();
            ((JButton) Gui.campo(painel, "bt_Navio")).doClick();
            Gui.clicar(canvas, 300, 200);

            assertEquals(1, obstaculos.getNumObstaculos());
            Obstaculo navio = obstaculos.get(0);
            // A ship gets size 15×30, a repulsion radius of 80 and the Barco1 image path.
            assertArrayEquals(new double[] {15, 30}, navio.getTamanho());
            assertEquals(80, navio.getRaioAreaRepulsao());
            assertEquals("/imagens/ItensAmbiente/Barco1.png", navio.getCaminhoImagem());
            assertEquals("Obstaculo 0", painel.getListModel().lastElement());
            // The radius field shows the value as a double, hence "80.0" rather than "80".
            assertEquals("80.0", painel.getTf_RaioRepulsao().getText());

            // One pixel off the ship lands on occupied ground, so the second insertion is refused.
            Gui.clicar(canvas, 301, 201);
        }));
        assertEquals(1, obstaculos.getNumObstaculos());
        assertEquals(List.of("Obstáculo não foi inserido!"), mensagens);
    }

    @Test
    void obstaculosPadroesSelecaoRaioAtivoEAreas() throws Exception {
        EspacoDeBusca espaco = Gui.espacoLimpo();
        PainelFerramentaObstaculos painel = painel();
        ConjuntoDeObstaculos obstaculos = ConjuntoDeObstaculos.getInstance();
        Gui.naEdt(() -> {
            Canvas canvas = espaco.getCanvas();
            ((JButton) Gui.campo(painel, "bt_InserirObstaculosPadroes")).doClick();
            // The default set holds three obstacles, which the last loop relies on.
            assertEquals(3, obstaculos.getNumObstaculos());

            // Linha 1 da lista: o navio em (493,690).
            JList lista = painel.getListaObstaculos();
            lista.setSelectedIndex(1);
            // The row is selected first and a click is then sent to the list, so the list's mouse
            // handling sees row 1 selected.
            Gui.mouse(lista, MouseEvent.MOUSE_CLICKED, 5, 5);
            assertEquals("1", painel.getTf_ID().getText());
            assertEquals("(493.0,690.0)", painel.getTf_Posicao().getText());

            // Clique na plataforma (1000,430).
            ((JButton) Gui.campo(painel, "bt_SelecionarObstaculo")).doClick();
            // This is the inverse of the canvas-to-image scaling, with y flipped back. On a
            // 710×400 canvas, (1000,430) becomes x = 1000·710/1420 = 500 and y = 400 − 430·400/800
            // = 185.
            Gui.clicar(canvas, (int) Math.round(1000.0 * canvas.getWidth() / 1420),
                    canvas.getHeight() - (int) Math.round(430.0 * canvas.getHeight() / 800));
            // The platform is obstacle ID 0, so the canvas click must replace the list selection
            // of ID 1.
            assertEquals("0", painel.getTf_ID().getText());

            painel.getTf_RaioRepulsao().setText("120");
            ((JButton) Gui.campo(painel, "bt_MudarRaioDeRepulsao")).doClick();
            // The button applies the radius field to the selected obstacle, here obstacle 0.
            assertEquals(120, obstaculos.get(0).getRaioAreaRepulsao());

            // One click clears the checkbox and makes the selected obstacle inactive.
            painel.getChb_ObstaculoAtivo().doClick();
            assertFalse(obstaculos.get(0).isAtivo());

            ((JCheckBox) Gui.campo(painel, "chb_MostrarAreasRepulsao")).doClick();
            // Unchecking "show areas" turns the flag off for all three obstacles, not only the
            // selected one.
            for (int i = 0; i < 3; i++) {
                assertFalse(obstaculos.get(i).isMostrarAreaRepulsao());
            }
        });
    }
}
