/*
 * Checks that the environment tool panel writes its inputs into the EspacoDeBusca singleton and
 * draws on the canvas images. Each test clears the space, fetches the panel from the running
 * program, sets text fields, sliders or buttons on the event thread, then reads back the search
 * space, the canvas images or the canvas listener field.
 */
package quasaVel.componentes;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import algoritmo.EspacoDeBusca;

import quasaVel.Gui;
import quasaVel.ferramentas.FerramentaNula;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class PainelFerramentaAmbienteTest {

    /**
     * Reaches the panel through the program's "painelFerramentas" member.
     */
    static PainelFerramentaAmbiente painel() throws Exception {
        PainelFerramentas painelFerramentas = Gui.campo(Gui.programa(), "painelFerramentas");
        return painelFerramentas.getPainelFerramentaAmbiente();
    }

    @Test
    void correntezaEDimensoesMudamOEspacoDeBusca() throws Exception {
        EspacoDeBusca espaco = Gui.espacoLimpo();
        PainelFerramentaAmbiente painel = painel();
        Gui.naEdt(() -> {
            ((JTextField) Gui.campo(painel, "tf_valorCorrenteza")).setText("2");
            ((JSlider) Gui.campo(painel, "js_direcaoCorrenteza")).setValue(45);
            ((JButton) Gui.campo(painel, "bt_AtribuirVelocidade")).doClick();
            // Magnitude and angle are stored as a polar pair, magnitude first, so the text "2" and
            // slider 45 give {2, 45}.
            assertArrayEquals(new double[] {2, 45}, espaco.getVeloCorrentezaPolar());

            ((JTextField) Gui.campo(painel, "tf_DimensaoX")).setText("1000");
            ((JTextField) Gui.campo(painel, "tf_DimensaoY")).setText("500");
            ((JButton) Gui.campo(painel, "bt_AtribuirDimensoes")).doClick();
            // The dimension fields set the upper coordinate limits of the search space.
            assertEquals(1000, espaco.getLimiteMaxCoordX());
            assertEquals(500, espaco.getLimiteMaxCoordY());
        });
    }

    @Test
    void linhaDesenhaNaImagemEPincelTrocaAFerramenta() throws Exception {
        EspacoDeBusca espaco = Gui.espacoLimpo();
        PainelFerramentaAmbiente painel = painel();
        Gui.naEdt(() -> {
            Canvas canvas = espaco.getCanvas();
            PainelFerramentasDesenho desenho = Gui.campo(painel, "pn_FerramentasDesenho");
            ((JButton) Gui.campo(desenho, "bt_Linha")).doClick();

            // The press, drag and release all share one row at half the canvas height, giving a
            // horizontal line from x=100 to x=300.
            int y = canvas.getHeight() / 2;
            Gui.mouse(canvas, MouseEvent.MOUSE_PRESSED, 100, y);
            Gui.mouse(canvas, MouseEvent.MOUSE_DRAGGED, 200, y);
            Gui.mouse(canvas, MouseEvent.MOUSE_RELEASED, 300, y);

            // O meio da linha, na escala da imagem.
            int xImagem = (int) Math.round(200.0 * 1420 / canvas.getWidth());
            // Unlike the clicks in the other panel tests, this row is not flipped. On a 400-high
            // canvas, y = 200 maps to image row 200·800/400 = 400.
            int yImagem = (int) Math.round((double) y * 800 / canvas.getHeight());
            BufferedImage ambiente = canvas.getImagemAmbiente();
            assertEquals(Color.BLUE.getRGB(), ambiente.getRGB(xImagem, yImagem));
            // The line must appear in blue on both the environment image and the main image.
            assertEquals(Color.BLUE.getRGB(), canvas.getImagemPrincipal().getRGB(xImagem, yImagem));

            ((JButton) Gui.campo(desenho, "bt_Pincel1")).doClick();
            // Picking the brush replaces the canvas tool listener with a FerramentaNula instance.
            assertTrue(Gui.campo(canvas, "canvasFerramentaListener") instanceof FerramentaNula);
        });
    }
}
