/*
 * Drives the File menu items of the running Programa and checks what each leaves behind. It covers
 * the agents and stop conditions of the random and list simulations, the results file and its
 * reading by Estatistica, clearing of the sets and the image, and the folder window. It also
 * checks loading an image through a JFileChooser that a Swing timer answers. Long simulations run
 * off the event thread and are awaited with timeouts; the results file is written to the working
 * directory.
 */
package quasaVel.principal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import algoritmo.ConjuntoDeAlvos;
import algoritmo.ConjuntoDeObstaculos;
import algoritmo.EspacoDeBusca;

import quasaVel.Gui;
import quasaVel.componentes.Canvas;

import auxiliar.Estatistica;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MenuArquivoTest {

    @Test
    void simulacaoAleatoriaTerminaPelaCoberturaMinima() throws Exception {
        EspacoDeBusca espaco = Gui.espacoLimpo();
        Programa programa = Gui.programa();
        // Cobertura baixa e ciclo maximo alto: so a verificacao de cobertura encerra a execucao.
        espaco.setPorcentagemMinimaCompleta(1);
        espaco.setNumMaxCiclos(100000);
        // This menu item sets up a simulation with four agents and starts it.
        Gui.naEdt(() -> ((JMenuItem) Gui.campo(programa, "jMenuItem11")).doClick());
        assertEquals(4, espaco.getAgentes().getNumAgentes());

        // Allows up to 240 seconds for the simulation to end.
        Gui.esperarFimDaExecucao(espaco, 240000);

        assertTrue(espaco.getCicloAtual() < 100000);
        // Ending before the cycle limit on a multiple of 5 shows that the coverage check, run
        // every fifth cycle, stopped it.
        assertEquals(0, espaco.getCicloAtual() % 5, "so termina num ciclo de verificacao");
        // Coverage is the comparison of the final merged map with the photo of the best possible
        // solution, and it must reach the 1 % minimum.
        double cobertura = espaco.compararImagens(espaco.criarMapaFinal(), espaco.getMelhorSolucaoPossivel().getFotoRegiao());
        assertTrue(cobertura >= 1, "cobertura " + cobertura);
    }

    @Test
    void listaDeSimulacoesGravaDezRepeticoesQueEstatisticaLe() throws Exception {
        EspacoDeBusca espaco = Gui.espacoLimpo();
        Programa programa = Gui.programa();
        File resultados = new File("resultadosSimulacoes.txt");
        // The old file is removed so the wait loop below sees only the file this run writes.
        resultados.delete();
        // Cada repeticao termina pelo limite de ciclos logo no inicio.
        espaco.setNumMaxCiclos(3);
        // The list run sets eight agents and a 75 % minimum, overriding the space's previous
        // value.
        Gui.naEdt(() -> ((JMenuItem) Gui.campo(programa, "menuItem_ExecutarListaSimulacoes")).doClick());
        assertEquals(8, espaco.getAgentes().getNumAgentes());
        assertEquals(75, espaco.getPorcentagemMinimaCompleta());

        // Polls every 100 ms for up to 120 seconds for the results file to appear.
        long fim = System.currentTimeMillis() + 120000;
        while (!resultados.exists() && System.currentTimeMillis() < fim) {
            Thread.sleep(100);
        }
        // Then waits for the execution itself to finish before reading the file.
        Gui.esperarFimDaExecucao(espaco, 10000);

        String texto = new String(Files.readAllBytes(resultados.toPath()), "UTF-8");
        List<Double> porcentagens = new ArrayList<Double>();
        // Collects every "Porcentagem:" value; there must be one per repetition, ten in all.
        Matcher m = Pattern.compile("Porcentagem: (\\S+)").matcher(texto);
        while (m.find()) {
            porcentagens.add(Double.parseDouble(m.group(1)));
        }
        assertEquals(10, porcentagens.size());
        // Repetition numbers sit on their own line just before their percentage.
        assertTrue(texto.contains("\n10\nPorcentagem: "));

        double media = 0, somatorio = 0;
        for (double p : porcentagens) {
            media += p / 10;
        }
        for (double p : porcentagens) {
            // Population variance: the squared deviations are summed here and divided by 10 below,
            // not by 9.
            somatorio += (p - media) * (p - media);
        }
        String estatistica = Estatistica.getValoresSimulacoes("resultadosSimulacoes.txt");
        assertTrue(estatistica.contains("arrayTentativas[9]"), estatistica);
        // Estatistica must agree with the mean and standard deviation computed here to within
        // 1e-9.
        assertEquals(media, Double.parseDouble(estatistica.split("Média_Simulações:\t")[1].split("\n")[0]), 1e-9);
        assertEquals(Math.sqrt(somatorio / 10), Double.parseDouble(estatistica.split("Desvio_Padrão: \t")[1].split("\n")[0]), 1e-9);
    }

    @Test
    void estatisticaUsaSoAsTentativasDeCadaSimulacao(@TempDir Path pasta) throws Exception {
        // "%%" in the format string yields a literal percent sign in the header.
        String cabecalho = "----------------------------Simulacao: %d (sem obstáculos)\n8 agentes\n"
                + " porcentagem mínima: 75 %%\n gatilho: a cada 500 ciclos\n\n";
        StringBuilder texto = new StringBuilder(String.format(cabecalho, 1));
        for (int repeticao = 1; repeticao <= 10; repeticao++) {
            texto.append(repeticao + "\nPorcentagem: 90.0\nNum Total Ciclos: 3\n\n");
        }
        // A segunda simulacao tem so duas tentativas.
        texto.append(String.format(cabecalho, 2));
        // With only 10.0 and 30.0, the mean is 20 and the deviation is √((10² + 10²)/2) = 10.
        // These values only hold if Estatistica divides by this simulation's two attempts rather
        // than by ten.
        texto.append("1\nPorcentagem: 10.0\nNum Total Ciclos: 3\n\n2\nPorcentagem: 30.0\nNum Total Ciclos: 3\n\n");
        Path arquivo = pasta.resolve("resultados.txt");
        Files.write(arquivo, texto.toString().getBytes("UTF-8"));

        String estatistica = Estatistica.getValoresSimulacoes(arquivo.toString());
        assertTrue(estatistica.contains("simulação 1 - Média_Simulações:\t90.0\n"), estatistica);
        assertTrue(estatistica.contains("simulação 2 - Média_Simulações:\t20.0\n"), estatistica);
        assertTrue(estatistica.contains("simulação 2 - Desvio_Padrão: \t10.0\n"), estatistica);
    }

    @Test
    void novoEsvaziaOsConjuntosEEscureceAImagem() throws Exception {
        EspacoDeBusca espaco = Gui.espacoLimpo();
        Programa programa = Gui.programa();
        Gui.naEdt(() -> {
            espaco.adicionarAgentesAleatoriamente(2);
            espaco.adicionarAlvosPadroes();
            espaco.adicionarObstaculosPadroes();

            ((JMenuItem) Gui.campo(programa, "jMenuItem12")).doClick();

            // The "new" menu item empties the agents, the target set and the obstacle set.
            assertEquals(0, espaco.getAgentes().getNumAgentes());
            assertEquals(0, ConjuntoDeAlvos.getInstance().getNumAlvos());
            assertEquals(0, ConjuntoDeObstaculos.getInstance().getNumObstaculos());
            BufferedImage imagem = espaco.getCanvas().getImagemPrincipal();
            assertEquals(1420, imagem.getWidth());
            // Every seventh pixel in both directions must be black, with the alpha bits masked
            // out.
            for (int x = 0; x < imagem.getWidth(); x += 7) {
                for (int y = 0; y < imagem.getHeight(); y += 7) {
                    assertEquals(0, imagem.getRGB(x, y) & 0xFFFFFF);
                }
            }
        });
    }

    @Test
    void abrirDiretorioMostraAPastaDeTrabalho() throws Exception {
        Programa programa = Gui.programa();
        Gui.naEdt(() -> ((JMenuItem) Gui.campo(programa, "menuItem_AbrirDir")).doClick());

        // O substituto de explorer (stubs/) mostra a listagem da pasta numa janela do xmessage.
        String titulo = "explorer: " + System.getProperty("user.dir");
        ProcessHandle janela = null;
        // Scans the processes up to 100 times, 100 ms apart, for one whose arguments contain the
        // title.
        for (int i = 0; i < 100 && janela == null; i++) {
            janela = ProcessHandle.allProcesses()
                    .filter(p -> p.info().arguments().map(a -> Arrays.asList(a).contains(titulo)).orElse(false))
                    .findFirst().orElse(null);
            Thread.sleep(100);
        }
        assertTrue(janela != null, "nenhuma janela com o titulo " + titulo);
        // Ends the window's process so it does not outlive the test.
        janela.destroy();
    }

    @Test
    void carregarImagemMostraOArquivoEscolhido(@TempDir Path pasta) throws Exception {
        Gui.espacoLimpo();
        Programa programa = Gui.programa();
        File escolhido = pasta.resolve("pequena.png").toFile();
        // A 20×10 size differs from the program's image, so the checks below show the chosen file
        // was loaded.
        ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), "png", escolhido);
        carregarImagem(programa, escolhido);

        Canvas canvas = EspacoDeBusca.getInstance().getCanvas();
        assertEquals(20, canvas.getImagemPrincipal().getWidth());
        // Both the main and the environment image take the chosen file's size.
        assertEquals(10, canvas.getImagemAmbiente().getHeight());

        // Cancelar o dialogo, ou escolher um arquivo que nao e imagem, mantem a imagem atual.
        File texto = pasta.resolve("notas.txt").toFile();
        Files.write(texto.toPath(), "sem imagem".getBytes("UTF-8"));
        // null cancels the chooser, and the text file cannot be read as an image; in both cases
        // the 20×10 images must remain.
        for (File arquivo : new File[] {null, texto}) {
            carregarImagem(programa, arquivo);
            assertEquals(20, canvas.getImagemPrincipal().getWidth());
            assertEquals(10, canvas.getImagemAmbiente().getHeight());
        }
    }

    /** Escolhe o arquivo no dialogo do JFileChooser, como o usuario faria; null cancela. */
    private static void carregarImagem(Programa programa, File arquivo) throws Exception {
        // While the menu click blocks in the modal chooser, this timer finds the showing dialog
        // and takes its first content component as the JFileChooser. It then approves the given
        // file, or cancels when the file is null.
        Timer timer = new Timer(100, e -> {
            for (Window janela : Window.getWindows()) {
                if (janela instanceof JDialog && janela.isShowing()) {
                    JFileChooser chooser = (JFileChooser) ((JDialog) janela).getContentPane().getComponent(0);
                    if (arquivo == null) {
                        chooser.cancelSelection();
                    } else {
                        chooser.setSelectedFile(arquivo);
                        chooser.approveSelection();
                    }
                }
            }
        });
        timer.start();
        try {
            Gui.naEdt(() -> ((JMenuItem) Gui.campo(programa, "jMenuItem1")).doClick());
        } finally {
            // Stopped in finally so a stray timer cannot answer choosers in later tests.
            timer.stop();
        }
    }
}
