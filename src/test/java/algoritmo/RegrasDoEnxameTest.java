/*
 * Tests swarm rules on the EspacoDeBusca singleton after Gui.espacoLimpo resets it: an agent kept
 * inside the area, a target left in place after it is reached, heading changes across zero,
 * quadrant sampling, colour recognition by the photographic sensor and the coverage percentage of
 * two images. Steps that touch agents or the canvas run on the event thread through Gui.naEdt.
 */
package algoritmo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import quasaVel.Gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class RegrasDoEnxameTest {

    @Test
    void estabilizarNaoDeixaOAgenteSairDaArea() throws Exception {
        EspacoDeBusca espaco = Gui.espacoLimpo();
        Gui.naEdt(() -> {
            // Com a correnteza padrao (1 m/s a 90 graus) este passo levaria o agente a y = 801,5.
            Agente agente = Gui.agenteEm(espaco, 700, 799.5, 90);
            espaco.estabelecerObjetivoDaExecucao(EspacoDeBusca.ESTABILIZAR_SWARM);
            espaco.executar();
            // The expected position is the starting one, so the test requires the whole step to be
            // dropped, not cut short at y = 800.
            assertArrayEquals(new double[] {700, 799.5}, agente.getPosicao());
        });
    }

    @Test
    void explorarDepoisDeAlcancarNaoMoveOAlvo() throws Exception {
        EspacoDeBusca espaco = Gui.espacoLimpo();
        Gui.naEdt(() -> {
            Agente agente = Gui.agenteEm(espaco, 700, 400, 0);
            Alvo alvo = new Alvo(0);
            alvo.setPosicao(new double[] {900, 400});
            espaco.getAlvos().inserirAlvo(alvo);
            espaco.estabelecerObjetivoDaExecucao(EspacoDeBusca.ALCANCAR_ALVO);
            espaco.executar();
            // assertNotSame checks that the destination is not the target's own position array; if
            // they were the same object, moving the destination during exploration would move the
            // target, which the last assertion checks does not happen.
            assertNotSame(alvo.getPosicao(), agente.getPosicaoDestino());

            // 1420 and 800 are the area limits that espacoLimpo sets.
            agente.explorarAmbiente(espaco.getVeloCorrentezaPolar(), 1420, 800);
            assertArrayEquals(new double[] {900, 400}, alvo.getPosicao());
        });
    }

    @Test
    void rumoAssentaAtravesDoZero() throws Exception {
        Gui.espacoLimpo();
        Gui.naEdt(() -> {
            // De 359 para 1 (pelo zero) e de 1 para 359, virando para cada lado.
            int[][] casos = {{359, 1}, {1, 359}};
            for (int[] caso : casos) {
                Agente agente = new Agente(0);
                agente.setVelocidadePolar(new double[] {5, caso[0]});
                for (int passo = 0; passo < 3; passo++) {
                    // Each pass reads the heading back, rounds it to an int and feeds it in again,
                    // so the three calls chain like three simulation steps.
                    double angulo = agente.atualizarAngulo(1, (int) Math.round(agente.getVelocidadePolar()[1]), caso[1], 5);
                    agente.setVelocidadePolar(new double[] {5, angulo});
                }
                // In both cases the shortest gap across zero is 2 degrees; the heading must end
                // exactly on the target within 1e-9.
                assertEquals(caso[1], agente.getVelocidadePolar()[1], 1e-9, caso[0] + " -> " + caso[1]);
            }
        });
    }

    @Test
    void posicaoAproximadaSorteiaOsQuatroQuadrantes() {
        Solucao solucao = new Solucao(0);
        // Vetores e raio zerados: a posicao sorteada e a origem do quadrante, 100 x o seu numero.
        solucao.setOrigemVetorIndicacaoPosicaoQuadrante1(new double[] {100, 0});
        solucao.setOrigemVetorIndicacaoPosicaoQuadrante2(new double[] {200, 0});
        solucao.setOrigemVetorIndicacaoPosicaoQuadrante3(new double[] {300, 0});
        solucao.setOrigemVetorIndicacaoPosicaoQuadrante4(new double[] {400, 0});
        Set<Double> sorteados = new HashSet<Double>();
        // 400 draws; the set keeps only distinct x values.
        for (int i = 0; i < 400; i++) {
            sorteados.add(solucao.gerarPosicaoAproximada()[0]);
        }
        // Set equality checks both that all four quadrants were drawn and that no other x value
        // appeared.
        assertEquals(Set.of(100.0, 200.0, 300.0, 400.0), sorteados);
    }

    @Test
    void estabelecerAlvoFazOSensorReconhecerACorDoAlvo() throws Exception {
        Gui.espacoLimpo();
        Gui.naEdt(() -> {
            Agente agente = new Agente(0);
            Alvo alvo = new Alvo(0);
            alvo.setCorTextura(new Color(150, 30, 30));
            agente.estabelecerAlvo(alvo);

            // A 100 x 100 region filled with the target's colour has 10000 pixels; the check
            // requires more than 7000 of them, over 70 %, to count as objective.
            BufferedImage regiao = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = regiao.createGraphics();
            g.setColor(new Color(150, 30, 30));
            g.fillRect(0, 0, 100, 100);
            Solucao solucao = ((SensorFotografico) agente.getSensorFitness()).avaliarRegiao(regiao, new double[] {700, 400});
            assertTrue(solucao.getQtdPixelsComObjetivo() > 7000, "" + solucao.getQtdPixelsComObjetivo());
        });
    }

    @Test
    void compararImagensContaOsPixelsDoMapaOtimoCobertos() throws Exception {
        int branco = 0xFFFFFF;
        BufferedImage otimo = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        otimo.setRGB(0, 0, branco);
        otimo.setRGB(1, 0, branco);
        otimo.setRGB(0, 1, 0xFF0000); // canal verde zerado: nao conta
        BufferedImage encontrado = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        encontrado.setRGB(0, 0, branco);
        encontrado.setRGB(1, 1, branco); // cobertura a mais nao penaliza
        encontrado.setRGB(0, 1, branco);

        // Only optimum pixels with a nonzero green channel count: (0,0) and (1,0) are white, (1,1)
        // is black and (0,1) is red. The found image covers (0,0) but not (1,0), so 1 of 2 gives
        // 50; the extra pixels at (0,1) and (1,1) add nothing.
        assertEquals(50.0, EspacoDeBusca.getInstance().compararImagens(encontrado, otimo), 1e-9);
    }
}
