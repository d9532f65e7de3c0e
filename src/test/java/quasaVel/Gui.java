package quasaVel;

import algoritmo.Agente;
import algoritmo.EspacoDeBusca;

import quasaVel.componentes.Canvas;
import quasaVel.principal.Programa;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;

import org.jvnet.substance.skin.SubstanceAutumnLookAndFeel;

/**
 * Apoio dos testes de interface: roda codigo na thread de eventos, le campos privados, abre uma
 * unica janela do Programa por JVM e fecha os dialogos modais que os testes abrem.
 */
public class Gui {

    public interface Acao {
        void executar() throws Exception;
    }

    private static Programa programa = null;

    public static void naEdt(Acao acao) throws Exception {
        final Exception[] erro = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                acao.executar();
            } catch (Exception e) {
                erro[0] = e;
            }
        });
        if (erro[0] != null) {
            throw erro[0];
        }
    }

    /**
     * Abre o Programa como o main faz: look and feel Substance e depois a janela, na thread de
     * eventos.
     */
    public static synchronized Programa programa() throws Exception {
        if (programa == null) {
            naEdt(() -> {
                UIManager.setLookAndFeel(new SubstanceAutumnLookAndFeel());
                programa = new Programa();
                programa.setVisible(true);
            });
        }
        return programa;
    }

    /**
     * Os conjuntos e o espaco de busca sao singletons: cada teste parte deste estado, com a imagem
     * do ambiente no canvas, sem agentes, alvos, obstaculos ou observadores, e a animacao parada.
     */
    public static EspacoDeBusca espacoLimpo() throws Exception {
        programa();
        EspacoDeBusca espaco = EspacoDeBusca.getInstance();
        naEdt(() -> {
            Canvas canvas = espaco.getCanvas();
            canvas.stopAnimation();
            BufferedImage ambiente = ImageIO.read(Gui.class.getResource("/imagens/Exemplos de Ambientes/ModeloAmbiente1420x800comTubos.jpg"));
            canvas.setImagemPrincipal(ambiente);
            canvas.setImagemAmbiente(canvas.getCopia(ambiente));
            espaco.deleteObservers();
            espaco.clear();
            espaco.estabelecerObjetivoDaExecucao(EspacoDeBusca.ESTABILIZAR_SWARM);
            espaco.setCicloAtual(0);
            espaco.setCicloGatilho(5);
            espaco.setIntervaloGatilho(5);
            espaco.setNumMaxCiclos(2000);
            espaco.setPorcentagemMinimaCompleta(90);
            espaco.setExecucaoFinalizada(false);
            espaco.setVeloCorrentezaPolar(new double[] {1, 90});
            espaco.setLimiteMaxCoordX(1420);
            espaco.setLimiteMaxCoordY(800);
        });
        return espaco;
    }

    /** Agente parado no seu destino, como adicionarAgentesAleatoriamente o deixa. */
    public static Agente agenteEm(EspacoDeBusca espaco, double x, double y, double angulo) {
        Agente agente = new Agente(espaco.getAgentes().getNumAgentes());
        agente.setPosicao(new double[] {x, y});
        agente.setPosicaoDestino(new double[] {x, y});
        agente.setVelocidadePolar(new double[] {5, angulo});
        espaco.getAgentes().inserirAgente(agente);
        return agente;
    }

    /**
     * Espera, fora da thread de eventos, que a execucao do espaco de busca termine.
     */
    public static void esperarFimDaExecucao(EspacoDeBusca espaco, long limiteMs) throws Exception {
        long fim = System.currentTimeMillis() + limiteMs;
        while (!espaco.isExecucaoFinalizada()) {
            if (System.currentTimeMillis() > fim) {
                throw new AssertionError("a execucao nao terminou em " + limiteMs + " ms");
            }
            Thread.sleep(50);
        }
        naEdt(() -> espaco.getCanvas().stopAnimation());
    }

    /** O que a acao escreve na saida padrao. */
    public static String saidaDe(Acao acao) throws Exception {
        PrintStream antes = System.out;
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        System.setOut(new PrintStream(saida, true, "UTF-8"));
        try {
            acao.executar();
        } finally {
            System.setOut(antes);
        }
        return saida.toString("UTF-8");
    }

    /**
     * Entrega ao componente um evento do botao esquerdo do mouse (MOUSE_PRESSED, MOUSE_DRAGGED,
     * MOUSE_RELEASED ou MOUSE_CLICKED) no ponto dado.
     */
    public static void mouse(Component componente, int tipo, int x, int y) {
        int modificadores = (tipo == MouseEvent.MOUSE_RELEASED || tipo == MouseEvent.MOUSE_CLICKED) ? 0 : InputEvent.BUTTON1_DOWN_MASK;
        componente.dispatchEvent(new MouseEvent(componente, tipo, System.currentTimeMillis(), modificadores, x, y, 1, false,
                tipo == MouseEvent.MOUSE_DRAGGED ? MouseEvent.NOBUTTON : MouseEvent.BUTTON1));
    }

    /** Pressiona e solta o botao esquerdo no mesmo ponto. */
    public static void clicar(Component componente, int x, int y) {
        mouse(componente, MouseEvent.MOUSE_PRESSED, x, y);
        mouse(componente, MouseEvent.MOUSE_RELEASED, x, y);
    }

    @SuppressWarnings("unchecked")
    public static <T> T campo(Object objeto, String nome) throws Exception {
        Class<?> classe = objeto.getClass();
        while (true) {
            try {
                Field campo = classe.getDeclaredField(nome);
                campo.setAccessible(true);
                return (T) campo.get(objeto);
            } catch (NoSuchFieldException e) {
                classe = classe.getSuperclass();
                if (classe == null) {
                    throw e;
                }
            }
        }
    }

    /**
     * Fecha, pela thread de eventos, todo dialogo que aparecer enquanto a acao roda, e devolve a
     * mensagem de cada JOptionPane fechado.
     */
    public static List<Object> fechandoDialogos(Acao acao) throws Exception {
        List<Object> mensagens = new ArrayList<Object>();
        Timer timer = new Timer(100, e -> {
            for (Window janela : Window.getWindows()) {
                if (janela instanceof JDialog && janela.isShowing()) {
                    JOptionPane pane = procurarOptionPane((JDialog) janela);
                    mensagens.add(pane == null ? null : pane.getMessage());
                    janela.dispose();
                }
            }
        });
        timer.start();
        try {
            acao.executar();
        } finally {
            timer.stop();
        }
        return mensagens;
    }

    private static JOptionPane procurarOptionPane(JDialog dialogo) {
        for (java.awt.Component c : dialogo.getContentPane().getComponents()) {
            if (c instanceof JOptionPane) {
                return (JOptionPane) c;
            }
        }
        return null;
    }
}
