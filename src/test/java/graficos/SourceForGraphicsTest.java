/*
 * Fills the singleton sets with one target, agent and obstacle, reads them into SourceForGraphics
 * through lerLivingSwarm and checks the points built from them and their weighted centre of mass.
 */
package graficos;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import algoritmo.Agente;
import algoritmo.Alvo;
import algoritmo.ConjuntoDeAlvos;
import algoritmo.ConjuntoDeObstaculos;
import algoritmo.EspacoDeBusca;
import algoritmo.Obstaculo;

import quasaVel.Gui;

import org.junit.jupiter.api.Test;

class SourceForGraphicsTest {

    @Test
    void lerLivingSwarmTrazOsPontosDosConjuntosEOCentroDeMassa() throws Exception {
        EspacoDeBusca espaco = Gui.espacoLimpo();
        Alvo alvo = new Alvo(0);
        alvo.setPosicao(new double[] {0, 0});
        espaco.getAlvos().inserirAlvo(alvo);
        Agente agente = new Agente(0);
        agente.setPosicao(new double[] {5, 10});
        espaco.getAgentes().inserirAgente(agente);
        Obstaculo obstaculo = new Obstaculo(0);
        obstaculo.setPosicao(new double[] {10, 0});
        espaco.getObstaculos().inserirObstaculo(obstaculo);

        SourceForGraphics grafico = new SourceForGraphics();
        // This point is gone after lerLivingSwarm, which the size of 3 below checks, so reading
        // replaces the points held before.
        grafico.adicionarPontoAlvo(new double[] {99, 99});
        // The target and obstacle sets are passed as their getInstance singletons; the test relies
        // on them being the objects that espaco.getAlvos and espaco.getObstaculos filled.
        grafico.lerLivingSwarm(ConjuntoDeAlvos.getInstance(), ConjuntoDeObstaculos.getInstance(), espaco.getAgentes(), 1420, 800);

        assertEquals(3, grafico.getConjuntoDePontos().size());
        // Points come in the order target, agent, obstacle, with types 3, 2 and 5.
        int[] tipos = {3, 2, 5};
        double[][] posicoes = {alvo.getPosicao(), agente.getPosicao(), obstaculo.getPosicao()};
        for (int i = 0; i < 3; i++) {
            assertEquals(tipos[i], grafico.getConjuntoDePontos().get(i).getTipo());
            // assertSame requires each point to hold the entity's own position array, not a copy.
            assertSame(posicoes[i], grafico.getConjuntoDePontos().get(i).getPosition());
        }
        // Massas 3, 2 e 5: x = (0 + 10 + 50) / 10, y = (0 + 20 + 0) / 10.
        assertArrayEquals(new double[] {6, 2}, grafico.calcularCentroDeMassa(), 1e-9);
    }
}
