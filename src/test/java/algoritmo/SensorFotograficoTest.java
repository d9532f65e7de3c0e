/*
 * Runs SensorFotografico.main on the environment image that Gui.espacoLimpo puts on the canvas and
 * checks its printed report: a pixel count above 5 and a position-indication vector with at least
 * one nonzero component.
 */
package algoritmo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import quasaVel.Gui;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class SensorFotograficoTest {

    @Test
    void mainFotografaUmTuboDaImagemDoAmbiente() throws Exception {
        Gui.espacoLimpo();
        String saida = Gui.saidaDe(() -> SensorFotografico.main(null));

        Matcher pixels = Pattern.compile("QtdPixels: (\\d+)").matcher(saida);
        assertTrue(pixels.find(), saida);
        assertTrue(Integer.parseInt(pixels.group(1)) > 5, saida);
        // The leading newline makes the label match only at the start of a line; each component is
        // a run of non-space characters on either side of the comma.
        Matcher vetor = Pattern.compile("\nVetorIndicacaoPosicao: (\\S+),(\\S+)").matcher(saida);
        assertTrue(vetor.find(), saida);
        assertTrue(Double.parseDouble(vetor.group(1)) != 0 || Double.parseDouble(vetor.group(2)) != 0, saida);
    }
}
