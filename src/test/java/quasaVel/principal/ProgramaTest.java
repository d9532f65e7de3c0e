/*
 * Tests for the main Programa window, with every Swing call run through Gui.naEdt. The first test
 * builds its own window and checks the central canvas image. Its finally block puts the saved
 * canvas back into the EspacoDeBusca singleton, because the other tests share that singleton. The
 * second test reuses the shared window from Gui.programa() to exercise the toolbar buttons, the
 * tool panel's cards and the close button.
 */
package quasaVel.principal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import algoritmo.EspacoDeBusca;

import quasaVel.Gui;
import quasaVel.componentes.Canvas;
import quasaVel.componentes.PainelFerramentas;
import quasaVel.ferramentas.FerramentaSimulacao;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class ProgramaTest {

    @Test
    void abreAJanelaComAImagemDoAmbiente() throws Exception {
        // Uma janela nova: a compartilhada pelos outros testes pode ter trocado de imagem.
        Gui.programa();
        // Read only after Gui.programa() has run, so the canvas saved here is the one that is in
        // place once the shared window exists.
        EspacoDeBusca espaco = EspacoDeBusca.getInstance();
        Canvas compartilhado = espaco.getCanvas();
        Gui.naEdt(() -> {
            Programa programa = new Programa();
            try {
                programa.setVisible(true);
                assertTrue(programa.isShowing());
                Canvas canvas = Gui.campo(programa, "pn_Centro");
                BufferedImage imagem = canvas.getImagemPrincipal();
                assertEquals(1420, imagem.getWidth());
                assertEquals(800, imagem.getHeight());
                // um tubo vermelho passa pela linha 105 da imagem
                Color tubo = new Color(imagem.getRGB(646, 105));
                assertTrue(tubo.getRed() >= 100 && tubo.getGreen() <= 70 && tubo.getBlue() <= 70);
            } finally {
                // Runs even when an assertion fails, so later tests still see the shared canvas.
                programa.dispose();
                espaco.setCanvas(compartilhado);
            }
        });
    }

    @Test
    void cadaBotaoMostraSeuPainelEOSegundoCliqueOculta() throws Exception {
        Programa programa = Gui.programa();
        Gui.naEdt(() -> {
            PainelFerramentas painel = programa.painelFerramentas;
            // Starts from a hidden panel, because each button's first click is expected to open
            // it.
            painel.ocultarPainelFerramentas();
            Canvas canvas = Gui.campo(programa, "pn_Centro");
            String[] botoes = {"bt_Alvo", "bt_Obstaculo", "bt_Agente", "bt_Ambiente", "bt_Simular"};
            // Must stay in the same order as botoes. For example, clicking bt_Obstaculo (i = 1)
            // expects only card 1 to be visible and cards 0, 2, 3 and 4 hidden.
            JPanel[] cartoes = {painel.getPainelFerramentaAlvos(), painel.getPainelFerramentaObstaculos(),
                painel.getPainelFerramentaAgentes(), painel.getPainelFerramentaAmbiente(),
                painel.getPainelFerramentaSimulacao()};
            for (int i = 0; i < botoes.length; i++) {
                JButton botao = Gui.campo(programa, botoes[i]);
                botao.doClick();
                assertTrue(painel.isVisible(), botoes[i]);
                for (int j = 0; j < cartoes.length; j++) {
                    assertEquals(i == j, cartoes[j].isVisible(), botoes[i] + " / cartao " + j);
                }
                // The second click on the same button hides the panel again, so each loop pass
                // starts hidden.
                botao.doClick();
                assertFalse(painel.isVisible(), botoes[i]);
            }
            JButton simular = Gui.campo(programa, "bt_Simular");
            simular.doClick();
            // Looks up the canvas's canvasFerramentaListener member by name and checks that the
            // simulation tool was installed.
            assertTrue(Gui.campo(canvas, "canvasFerramentaListener") instanceof FerramentaSimulacao);
            JButton fechar = Gui.campo(painel, "bt_Fechar");
            fechar.doClick();
            assertFalse(painel.isVisible());
        });
    }
}
