package quasaVel.componentes;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import algoritmo.Agente;
import algoritmo.Alvo;
import algoritmo.EspacoDeBusca;

import quasaVel.Gui;

import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class PainelFerramentaSimulacaoTest {

    static PainelFerramentaSimulacao painel() throws Exception {
        PainelFerramentas painelFerramentas = Gui.campo(Gui.programa(), "painelFerramentas");
        return painelFerramentas.getPainelFerramentaSimulacao();
    }

    static void digitar(PainelFerramentaSimulacao painel, String campo, String texto) throws Exception {
        JTextField tf = Gui.campo(painel, campo);
        tf.setText(texto);
        tf.postActionEvent();
    }

    /**
     * Digita as condicoes de parada e simula do ciclo 0 ate o fim; retorna o que a execucao
     * escreveu.
     */
    static String simularAteOFim(EspacoDeBusca espaco, PainelFerramentaSimulacao painel,
            String porcentagem, String intervalo, String numMaxCiclos) throws Exception {
        return Gui.saidaDe(() -> {
            Gui.naEdt(() -> {
                espaco.setCicloAtual(0);
                espaco.setExecucaoFinalizada(false);
                digitar(painel, "tf_PorcentagemMinCompleta", porcentagem);
                digitar(painel, "tf_IntervaloVerificacao", intervalo);
                digitar(painel, "tf_NumMaxCiclos", numMaxCiclos);
                espaco.getCanvas().startAnimation();
            });
            Gui.esperarFimDaExecucao(espaco, 30000);
        });
    }

    @Test
    void simularLigaEPausaAAnimacao() throws Exception {
        EspacoDeBusca espaco = Gui.espacoLimpo();
        PainelFerramentaSimulacao painel = painel();
        Gui.naEdt(() -> {
            Gui.agenteEm(espaco, 700, 400, 0);
            JButton simular = Gui.campo(painel, "bt_Simular");
            simular.doClick();
            assertTrue(espaco.getCanvas().getAnimationTimer().isRunning());
            simular.doClick();
            assertFalse(espaco.getCanvas().getAnimationTimer().isRunning());
        });
    }

    @Test
    void cadaModoDoComboDefineOQueExecutarRoda() throws Exception {
        EspacoDeBusca espaco = Gui.espacoLimpo();
        PainelFerramentaSimulacao painel = painel();
        Gui.naEdt(() -> {
            JComboBox combo = Gui.campo(painel, "jComboBox1");
            Agente agente = Gui.agenteEm(espaco, 700, 400, 0);

            // Estabilizar Swarm: o agente passa a ter a velocidade da correnteza.
            combo.setSelectedIndex(0);
            espaco.executar();
            assertEquals(1, agente.getVelocidadePolar()[0]);

            // Alcancar Alvo: o destino e o primeiro alvo ativo.
            Alvo alvo = new Alvo(0);
            alvo.setPosicao(new double[] {900, 400});
            espaco.getAlvos().inserirAlvo(alvo);
            combo.setSelectedIndex(1);
            espaco.executar();
            assertArrayEquals(new double[] {900, 400}, agente.getPosicaoDestino());
            assertEquals(5, agente.getVelocidadePolar()[0]);

            // Explorar Ambiente: o agente no seu destino fotografa o lugar.
            agente.setPosicaoDestino(agente.getPosicao().clone());
            combo.setSelectedIndex(2);
            espaco.executar();
            assertEquals(1, agente.getMemoriaDeSolucoes().getNumSolucoes());

            // Um agente sobre um tubo acha o objetivo e a exploracao passa ao mapeamento (MI).
            Agente sobreTubo = Gui.agenteEm(espaco, 646, 689, 0);
            espaco.executar();
            assertTrue(sobreTubo.getSensorFitness().isObjetivoEncontrado());

            // Executar PSO depois do MI: o PSO roda, e ele nao encerra a execucao no limite de
            // ciclos, enquanto o MI encerraria.
            combo.setSelectedIndex(3);
            espaco.setCicloAtual(espaco.getNumMaxCiclos());
            espaco.executar();
            assertFalse(espaco.isExecucaoFinalizada());
        });
    }

    @Test
    void condicoesDeParadaDecidemQuandoAExecucaoTermina() throws Exception {
        EspacoDeBusca espaco = Gui.espacoLimpo();
        PainelFerramentaSimulacao painel = painel();

        // Cobertura minima 0 %, verificada no ciclo 3: termina no ciclo 3.
        Gui.naEdt(() -> {
            Gui.agenteEm(espaco, 646, 689, 0);
            espaco.estabelecerObjetivoDaExecucao(EspacoDeBusca.EXPLORAR_AMBIENTE);
        });
        simularAteOFim(espaco, painel, "0", "3", "50");
        assertEquals(3, espaco.getCicloAtual());

        // Cobertura impossivel: verificada a cada 3 ciclos (3 e 6), termina no numero maximo de
        // ciclos (7), que a mede mais uma vez.
        String saida = simularAteOFim(espaco, painel, "101", "3", "7");
        assertEquals(7, espaco.getCicloAtual());
        assertEquals(3, saida.split("Porcentagem Pixels Iguais", -1).length - 1);
    }

    @Test
    void verMapaResultadoMostraOMapaDeTodosOsAgentes() throws Exception {
        EspacoDeBusca espaco = Gui.espacoLimpo();
        PainelFerramentaSimulacao painel = painel();
        List<Object> mensagens = Gui.fechandoDialogos(() -> Gui.naEdt(() -> {
            // Dois agentes fotografam, cada um, um trecho do tubo horizontal (linhas 100 a 111).
            Gui.agenteEm(espaco, 400, 689, 0);
            Gui.agenteEm(espaco, 900, 689, 0);
            espaco.estabelecerObjetivoDaExecucao(EspacoDeBusca.EXPLORAR_AMBIENTE);
            // Ao achar o tubo a memoria e esvaziada e o mapeamento (MI) comeca; o passo seguinte
            // guarda a foto.
            espaco.executar();
            espaco.executar();
            ((JButton) Gui.campo(painel, "bt_VerMapaResultado")).doClick();
        }));

        assertEquals(1, mensagens.size());
        BufferedImage mapa = (BufferedImage) ((ImageIcon) mensagens.get(0)).getImage();
        assertEquals(1420, mapa.getWidth());
        // O trecho de tubo que cada agente fotografou aparece branco no mapa.
        assertTrue(new java.awt.Color(mapa.getRGB(400, 105)).getGreen() > 200);
        assertTrue(new java.awt.Color(mapa.getRGB(900, 105)).getGreen() > 200);
        assertEquals(0, mapa.getRGB(650, 105) & 0xFFFFFF);
        double cobertura = espaco.compararImagens(mapa, espaco.getMelhorSolucaoPossivel().getFotoRegiao());
        assertTrue(cobertura > 0 && cobertura < 50, "cobertura " + cobertura);
    }
}
