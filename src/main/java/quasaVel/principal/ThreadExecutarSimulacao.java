/*
 * Runs a batch of exploration experiments on the shared EspacoDeBusca singleton and records the
 * results as text. run starts the first repetition of simulation 1 and then returns; each later
 * repetition is started from update when the search space posts "simulacaoFinalizada". Each entry
 * of numAgentes gives one simulation of ten repetitions using that many agents. The counters
 * simulacao and repeticao, both starting at 1, track progress, and stringResultados collects a
 * header for each simulation and four lines for each repetition. After the last repetition of the
 * last simulation, the text is written to resultadosSimulacoes.txt, which Estatistica parses.
 */
package quasaVel.principal;

import algoritmo.EspacoDeBusca;

import quasaVel.componentes.Canvas;

import auxiliar.Arquivo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Observable;
import java.util.Observer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

public class ThreadExecutarSimulacao extends Thread implements ActionListener, Observer {

    /**
     * Shared singleton: both run and update reset and configure it before each repetition.
     */
    EspacoDeBusca espBusca = EspacoDeBusca.getInstance();
    StringBuffer stringResultados = new StringBuffer();
    int simulacao = 1;
    int repeticao = 1;
    /**
     * One entry per simulation, holding its agent count; with the single entry 8, the batch is one
     * simulation of ten repetitions.
     */
    int numAgentes[] = null;

    public ThreadExecutarSimulacao() {
        numAgentes = new int[1];
        numAgentes[0] = 8;
        // Registering in the constructor lets notifications reach update even before run is
        // called.
        espBusca.addObserver(this);
    }

    @Override
    public void run() {

        // These values are set before the header reads them back, so the header shows 75 and 500.
        espBusca.setPorcentagemMinimaCompleta(75);
        espBusca.setIntervaloGatilho(500);
        final Canvas canvas = espBusca.getCanvas();

        // Estatistica splits the saved file on this dashed separator and on the "ciclos" line
        // followed by a blank line.
        stringResultados.append("----------------------------");
        stringResultados.append("Simulacao: ");
        stringResultados.append(simulacao);
        stringResultados.append(" (sem obstáculos)");
        stringResultados.append("\n");
        stringResultados.append(numAgentes[simulacao - 1]);
        stringResultados.append(" agentes");
        stringResultados.append("\n");
        stringResultados.append(" porcentagem mínima: ");
        stringResultados.append(espBusca.getPorcentagemMinimaCompleta());
        stringResultados.append(" %");
        stringResultados.append("\n");
        stringResultados.append(" gatilho: a cada ");
        stringResultados.append(espBusca.getIntervaloGatilho());
        stringResultados.append(" ciclos");
        stringResultados.append("\n");
        stringResultados.append("\n");

        System.out.println("simulacao3: " + simulacao);
        System.out.println("repeticao3: " + repeticao);

        // The space is cleared and its counters and finished flag reset before agents are added,
        // so each repetition starts at cycle 0 with the trigger at cycle 500.
        espBusca.clear();
        espBusca.setCicloAtual(0);
        espBusca.setIntervaloGatilho(500);
        espBusca.setCicloGatilho(500);
        espBusca.setExecucaoFinalizada(false);

        espBusca.adicionarAgentesAleatoriamente(numAgentes[simulacao - 1]);
        System.out.println("NUm agentes: " + numAgentes[simulacao - 1]);
        espBusca.estabelecerObjetivoDaExecucao(EspacoDeBusca.EXPLORAR_AMBIENTE);

        BufferedImage imPrincipal;
        try {
            // The image is loaded from the classpath; if it is absent, getResource returns null
            // and ImageIO.read throws IllegalArgumentException, which this catch does not handle.
            imPrincipal = ImageIO.read(
                    getClass().getResource("/imagens/Exemplos de Ambientes/ModeloAmbiente1420x800comTubos.jpg"));
            canvas.setImagemPrincipal(imPrincipal);
            canvas.setImagemAmbiente(canvas.getCopia(imPrincipal));
        } catch (IOException ex) {
            Logger.getLogger(EspacoDeBusca.class.getName()).
                    log(Level.SEVERE, null, ex);
        }
        // run ends right after starting the animation; every further repetition is started from
        // update.
        canvas.startAnimation();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }

    /**
     * Chamado quando o espaço de busca notifica. Ao fim de cada simulação
     * registra o resultado e inicia a próxima repetição (10 por simulação);
     * ao terminar todas, grava os resultados em arquivo.
     *
     * @param o
     * @param arg
     */
    @Override
    public void update(Observable o, Object arg) {
        System.out.println("Recebeu Notificação");
        // Integer notifications are only printed.
        if (arg instanceof Integer) {
            System.out.println(arg.toString());
        }

        if (arg instanceof String) {
            String mensagem = (String) arg;
            if (mensagem.equalsIgnoreCase("simulacaoFinalizada")) {
                // The final map is compared with the region image of the best possible solution,
                // and that percentage becomes this repetition's result.
                BufferedImage mapaFinal = espBusca.criarMapaFinal();

                BufferedImage mapaOtimo = espBusca.getMelhorSolucaoPossivel().getFotoRegiao();

                double porcentagemDePixelsIguais = espBusca.compararImagens(mapaFinal, mapaOtimo);

                // Each repetition writes its index, "Porcentagem: value", "Num Total Ciclos:
                // value" and a blank line. Estatistica reads every fourth line starting at the
                // percentage, so this layout is fixed.
                stringResultados.append(repeticao);
                stringResultados.append("\n");
                stringResultados.append("Porcentagem: ");
                stringResultados.append(porcentagemDePixelsIguais);
                stringResultados.append("\n");
                stringResultados.append("Num Total Ciclos: ");
                stringResultados.append(espBusca.getCicloAtual());
                stringResultados.append("\n");
                stringResultados.append("\n");

                // Example: after the tenth repetition, repeticao becomes 11 and simulacao becomes
                // 2; numAgentes has length 1, so the file is saved and repeticao stays 11, which
                // skips the restart block below.
                repeticao++;

                Canvas canvas = espBusca.getCanvas();

                if (repeticao > 10) {
                    simulacao++;
                    // When another simulation remains, its header is written and repeticao is
                    // reset to 1 so that the restart below runs.
                    if (simulacao <= numAgentes.length) {
                        stringResultados.append("----------------------------");
                        stringResultados.append("Simulacao: ");
                        stringResultados.append(simulacao);
                        stringResultados.append(" (sem obstáculos)");
                        stringResultados.append("\n");
                        stringResultados.append(numAgentes[simulacao - 1]);
                        stringResultados.append(" agentes");
                        stringResultados.append("\n");
                        stringResultados.append(" porcentagem mínima: ");
                        stringResultados.append(espBusca.
                                getPorcentagemMinimaCompleta());
                        stringResultados.append(" %");
                        stringResultados.append("\n");
                        stringResultados.append(" gatilho: a cada ");
                        stringResultados.append(espBusca.getIntervaloGatilho());
                        stringResultados.append(" ciclos");
                        stringResultados.append("\n");
                        stringResultados.append("\n");
                        repeticao = 1;
                    } else {
                        Arquivo arquivo = new Arquivo();
                        String conteudo = stringResultados.toString();
                        // Reached once, after the last repetition of the last simulation.
                        arquivo.gravarArquivo(conteudo, "resultadosSimulacoes.txt");
                        System.out.println("ARQUIVO SALVO");
                    }

                }

                // Repeats the reset sequence from run to start the next repetition, using the
                // current simulation's agent count.
                if (repeticao <= 10) {

                    System.out.println("repeticao: " + repeticao);

                    espBusca.clear();
                    espBusca.setCicloAtual(0);
                    espBusca.setIntervaloGatilho(500);
                    espBusca.setCicloGatilho(500);
                    espBusca.setExecucaoFinalizada(false);

                    espBusca.adicionarAgentesAleatoriamente(numAgentes[simulacao - 1]);
                    System.out.println("Num agentes: " + numAgentes[simulacao - 1]);
                    espBusca.estabelecerObjetivoDaExecucao(EspacoDeBusca.EXPLORAR_AMBIENTE);

                    BufferedImage imPrincipal;
                    try {
                        imPrincipal = ImageIO.read(
                                getClass().getResource("/imagens/Exemplos de Ambientes/ModeloAmbiente1420x800comTubos.jpg"));
                        canvas.setImagemPrincipal(imPrincipal);
                        canvas.setImagemAmbiente(canvas.getCopia(imPrincipal));
                    } catch (IOException ex) {
                        Logger.getLogger(EspacoDeBusca.class.getName()).
                                log(Level.SEVERE, null, ex);
                    }
                    canvas.startAnimation();

                }

            }
        }

    }
}
