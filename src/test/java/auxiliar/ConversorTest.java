/*
 * Checks Conversor's conversions by round trip: Cartesian to polar and back, and metre scale to
 * image scale and back, plus one line of its main output.
 */
package auxiliar;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import quasaVel.Gui;

import org.junit.jupiter.api.Test;

class ConversorTest {

    @Test
    void conversoesVoltamAoValorDeOrigem() throws Exception {
        // (-3, -4) has length 5 and lies in the third quadrant, so its angle must fall strictly
        // between 180 and 270.
        double[] polar = Conversor.coordCartesianaParaPolar(-3, -4);
        assertEquals(5, polar[0], 1e-9);
        assertTrue(polar[1] > 180 && polar[1] < 270);
        assertArrayEquals(new double[] {-3, -4}, Conversor.coordPolarParaCartesiana(polar[0], polar[1]), 1e-9);

        // A 1420 x 800 m area mapped onto a 2840 x 400 image doubles x and halves y: 710 becomes
        // 1420 and 200 becomes 100.
        int[] px = Conversor.converterEscalaMetroParaEscalaImagem(710, 200, 1420, 800, 2840, 400);
        assertArrayEquals(new int[] {1420, 100}, px);
        assertArrayEquals(new double[] {710, 200}, Conversor.converterEscalaImagemParaEscalaMetro(px[0], px[1], 2840, 400, 1420, 800), 1e-9);

        assertTrue(Gui.saidaDe(() -> Conversor.main(null)).contains("vel:1.0,270.0"));
    }
}
