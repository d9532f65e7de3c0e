/*
 * Displays and animates a simulated search space on a Swing panel. It keeps two images:
 * imagemAmbiente, the background, and imagemPrincipal, the frame that gets painted. While the
 * Timer runs, each tick repaints the panel, and paintComponent calls animacao. That method
 * rebuilds the frame from a copy of the background, draws obstacles, agent sensors, visited
 * locations and boat sprites, advances the search by one step through executar, and overlays a
 * moving current arrow. Mouse input goes to a main tool and a separate drawing tool, which are
 * registered as listeners side by side and share the search space linked in the constructor.
 */
package quasaVel.componentes;

import algoritmo.Agente;
import algoritmo.ConjuntoDeAgentes;
import algoritmo.ConjuntoDeSolucoes;
import algoritmo.EspacoDeBusca;
import algoritmo.Obstaculo;
import algoritmo.Sensor;
import algoritmo.SensorAntiColisao;
import algoritmo.SensorDeVizinhanca;
import algoritmo.SensorFitness;

import quasaVel.ferramentas.Ferramenta;
import quasaVel.ferramentas.FerramentaNula;

import auxiliar.Conversor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * The ActionListener role only triggers repaint, so each Timer tick reaches the simulation step
 * through paintComponent and not directly.
 */
public class Canvas extends JPanel implements ActionListener {

    /**
     * This frame is stretched onto the panel. While the animation runs, each tick replaces it with
     * a fresh copy of imagemAmbiente, so anything drawn on it directly lasts only until the next
     * tick.
     */
    private BufferedImage imagemPrincipal = null;
    /**
     * The background that each frame starts from. Trajectory dots are painted into it, so they
     * persist across frames until limparImagem replaces it.
     */
    private BufferedImage imagemAmbiente = null;
    /**
     * The start point of the current arrow, used directly as pixel coordinates. The value -100 is
     * tested in animarCorrenteza to mean the arrow has not been placed yet.
     */
    private int contadorX = -100, contadorY = -100;
    private boolean loopBack = false;
    private Timer animationTimer;
    private int animationDelay;
    /**
     * Holds one sprite per whole degree of heading, from 0 to 359, and is indexed by the agent's
     * rounded angle.
     */
    private ImageIcon[] spritesAgentes;
    /**
     * The main tool is replaced by mudarFerramenta and the drawing tool by
     * adicionarFerramentaDeDesenho. Both can be registered at once and then receive the same mouse
     * events.
     */
    private Ferramenta canvasFerramentaListener = null, canvasFerramentaListenerDeDesenho = null;
    EspacoDeBusca espacoDeBusca = null;

    /** Creates new form Canvas */
    public Canvas() {
        // imagemPrincipal is still null here, so limparImagem takes its default branch and loads
        // the bundled environment image. The sprites and the null tool must exist before the first
        // paint.
        initComponents();

        limparImagem(null);
        criarSpritesAgentes();
        mudarFerramenta(null);
        // The canvas is attached with setCanvas before estabelecerMelhorSolucaoPossivel runs, so
        // the search space already holds this panel at that point.
        espacoDeBusca = EspacoDeBusca.getInstance();
        espacoDeBusca.setCanvas(this);
        espacoDeBusca.estabelecerMelhorSolucaoPossivel();
    }

    /**
     * Takes one of three paths. With an existing image and no file, it makes a blank image of the
     * same size; a new TYPE_INT_RGB buffer is all black, so trajectory dots are erased too. With
     * an existing image and a file, it loads the file. If no image exists yet, it loads the
     * default resource even when a file is given.
     */
    public void limparImagem(File arquivoImagem) {

        if (imagemPrincipal != null && arquivoImagem == null) {
            imagemPrincipal = new BufferedImage(imagemPrincipal.getWidth(), imagemPrincipal.getHeight(), BufferedImage.TYPE_INT_RGB);
            // imagemAmbiente receives a copy of the blank image, so the two images never share
            // pixels.
            imagemAmbiente = getCopia(imagemPrincipal); //clonar imagem para trabalhar com uma cópia dessa e não a mesma cópia da referência
            // ou seja cópia profunda

        } else if (imagemPrincipal != null && arquivoImagem != null) {
            //importar nova imagem
            try {
                // ImageIO.read devolve null para um formato que nao reconhece: tratado como erro
                // de leitura, a imagem atual fica.
                BufferedImage imagemLida = ImageIO.read(arquivoImagem);
                if (imagemLida == null) {
                    throw new IOException("Formato de imagem nao suportado: " + arquivoImagem);
                }
                imagemPrincipal = imagemLida;
                imagemAmbiente = getCopia(imagemPrincipal);
            } catch (IOException ex) {
                // If the read fails, the error is logged and both images keep their previous
                // contents.
                Logger.getLogger(Canvas.class.getName()).log(Level.SEVERE, null, ex);
            }

        } else {
            // carregar imagem padrão
            try {
                imagemPrincipal = ImageIO.read(getClass().getResource("/imagens/Exemplos de Ambientes/ModeloAmbiente1420x800comTubos.jpg"));
                imagemAmbiente = getCopia(imagemPrincipal);
            } catch (IOException ex) {
                Logger.getLogger(Canvas.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        System.out.println("Dimencao Imagem principal: " + imagemPrincipal.getWidth() + "," + imagemPrincipal.getHeight());
        System.out.println("Dimencao Imagem ambiente: " + imagemAmbiente.getWidth() + "," + imagemAmbiente.getHeight());

        // flush only releases cached resources; the pixel data is kept and can still be drawn.
        imagemPrincipal.flush();
    }

    /**
     * A null tool leaves the drawing tool attached, while a real tool also detaches the drawing
     * tool. Listeners are removed before new ones are added because AWT accepts duplicate
     * registrations, and without the removal the old tool would keep receiving events.
     */
    public void mudarFerramenta(Ferramenta ferramenta) {
        // A null tool removes the current tool's listeners and installs a fresh FerramentaNula.
        if (ferramenta == null) {

            // On the first call from the constructor the field is still null, and AWT ignores
            // removing a null listener.
            removeMouseListener(canvasFerramentaListener);
            removeMouseMotionListener(canvasFerramentaListener);
            //adicionar ferramenta nula
            canvasFerramentaListener = new FerramentaNula(null);
            addMouseListener(canvasFerramentaListener);
            addMouseMotionListener(canvasFerramentaListener);

            System.out.println("Ferramenta Nula");

        } else {

            removeMouseListener(canvasFerramentaListener);
            removeMouseMotionListener(canvasFerramentaListener);
            removerFerramentaDeDesenho(); //remover ferramenta de  desenho
            canvasFerramentaListener = ferramenta;
            addMouseListener(canvasFerramentaListener);
            addMouseMotionListener(canvasFerramentaListener);

            System.out.println("Ferramenta Mudada");
        }
        // The panel cursor follows whichever main tool is now installed.
        setCursor(canvasFerramentaListener.getCursor());
    }

    /**
     * Replaces only the drawing tool; the main tool stays registered and keeps receiving the same
     * events.
     */
    public void adicionarFerramentaDeDesenho(Ferramenta ferramenta) {
        removeMouseListener(canvasFerramentaListenerDeDesenho);
        removeMouseMotionListener(canvasFerramentaListenerDeDesenho);
        canvasFerramentaListenerDeDesenho = ferramenta;
        addMouseListener(canvasFerramentaListenerDeDesenho);
        addMouseMotionListener(canvasFerramentaListenerDeDesenho);
    }

    /**
     * The field keeps its reference after removal, so a later adicionarFerramentaDeDesenho removes
     * it again, which has no effect.
     */
    public void removerFerramentaDeDesenho() {
        removeMouseListener(canvasFerramentaListenerDeDesenho);
        removeMouseMotionListener(canvasFerramentaListenerDeDesenho);
    }

    /**
     * Loads boat_0 through boat_359 from the classpath, so the array index equals the heading in
     * degrees.
     */
    private void criarSpritesAgentes() {
        spritesAgentes = new ImageIcon[360];
        for (int i = 0; i < 360; i++) {
            spritesAgentes[i] = new ImageIcon(getClass().getResource("/imagens/Boat Sprites/boat_" + i + ".gif"));
        }
        System.out.println("Sprites criados");
    }

    @Override
    protected void paintComponent(Graphics g) {
        // Clears the panel first; the frame image is then drawn over the whole area.
        super.paintComponent(g);
        // Any repaint while the timer is running advances one simulation cycle, including repaints
        // caused by resizing or exposure, not only timer ticks.
        if (animationTimer != null && animationTimer.isRunning()) {
            animacao();
        }

        // Draws through a copy of the Graphics so that disposing it leaves the caller's context
        // untouched. The image is scaled to the panel size, so the aspect ratio can stretch.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.drawImage(imagemPrincipal, 0, 0,
                getWidth(), getHeight(), null);
        g2d.dispose();
    }

    /**
     * The first call creates and starts the timer; later calls restart a stopped timer. A timer
     * set through setAnimationTimer is restarted instead of a new one being created.
     */
    public void startAnimation() {
        if (animationTimer == null) {
            animationTimer = new Timer(animationDelay, this);
            animationTimer.start();
        } else if (!animationTimer.isRunning()) {
            animationTimer.restart();
        }
    }

    public void stopAnimation() {
        if (animationTimer != null) {
            animationTimer.stop();
        }
    }

    /**
     * Draws from the agents' current positions before executar moves them, so each frame shows the
     * state before that cycle's step. The animation stops once the search reports it is finished.
     */
    private void animacao() {

        // Starting from a background copy erases last frame's sprites and sensor circles, while
        // trails drawn into imagemAmbiente remain.
        imagemPrincipal = getCopia(imagemAmbiente);

        Graphics2D g2dImagem = imagemPrincipal.createGraphics();

        ConjuntoDeAgentes agentes = espacoDeBusca.getAgentes();

        // The cycle counter is incremented once per painted frame, before the step runs.
        espacoDeBusca.setCicloAtual(espacoDeBusca.getCicloAtual() + 1); // incrementar o total de ciclo

        //******************Iniciar Animação**********************

        //pintar área de repulsão do obstáculo antes dos agentes para os mesmos passar por cima
        for (int i = 0; i < espacoDeBusca.getObstaculos().getNumObstaculos(); i++) {
            // Obstacles are painted first so agents and sensors appear on top of them; inactive
            // ones are skipped.
            Obstaculo obstaculo = espacoDeBusca.getObstaculos().get(i);
            if (obstaculo.isAtivo()) {
                pintarAreaRepulsaoDoObstaculo(obstaculo, g2dImagem);
            }
        }
        int angulo = 0;
        System.out.println("Ciclo: " + espacoDeBusca.getCicloAtual());

        // INICIO FOR AGENTES
        for (int k = 0; k < agentes.getNumAgentes(); k++) {

            Agente agente = agentes.get(k);

            double[] posicao = agente.getPosicao();
            int[] posicaoEmPx = Conversor.converterEscalaMetroParaEscalaImagem(posicao[0], posicao[1], espacoDeBusca.getLimiteMaxCoordX(), espacoDeBusca.getLimiteMaxCoordY(), imagemPrincipal.getWidth(), imagemPrincipal.getHeight());
            // Image rows grow downward, so the converted y is flipped. For example, with a height
            // of 800, a converted y of 200 becomes 600.
            posicaoEmPx[1] = imagemPrincipal.getHeight() - posicaoEmPx[1]; //collocar no primeiro quadrante e não no quarto

            // Index 1 of the polar velocity is the heading in degrees. After rounding it must lie
            // between 0 and 360 for the sprite lookup to succeed; for example, 359.6 rounds to
            // 360, which is mapped back to 0.
            angulo = (int) Math.round(agente.getVelocidadePolar()[1]);

            //não existe sprite de 360 graus; usar o de 0 grau
            if (angulo == 360) {
                angulo = 0;
            }

            ImageIcon figura = spritesAgentes[angulo];
            int[] posicaoIcon = new int[2];
            // Centres the sprite on the agent. For example, a 40-pixel-wide icon at x 300 gets its
            // left edge at 280.
            posicaoIcon[0] = posicaoEmPx[0] - (figura.getIconWidth() / 2);
            posicaoIcon[1] = posicaoEmPx[1] - (figura.getIconHeight() / 2);

            //Desenhar Orgão dos Sensores:

            //-------------------Sensor de Vizinhança-----------------------
            SensorDeVizinhanca sensorDeVizinhanca = agente.getSensorDeVizinhanca();
            // Each sensor is drawn as an outline circle in its own colour, and only when that
            // sensor's display flag is set.
            if (sensorDeVizinhanca.isMostrarSensor()) {
                pintarSensor(posicaoEmPx, sensorDeVizinhanca, g2dImagem, true, false, null);
            }
            //-------------------Sensor de Fitness-----------------------
            SensorFitness sensorFitness = agente.getSensorFitness();
            if (sensorFitness.isMostrarSensor()) {
                pintarSensor(posicaoEmPx, sensorFitness, g2dImagem, true, false, null);
            }

            //-------------------Sensor Anti-Colisão-----------------------
            SensorAntiColisao sensorAntiColisao = agente.getSensorAntiColisao();
            if (sensorAntiColisao.isMostrarSensor()) {
                pintarSensor(posicaoEmPx, sensorAntiColisao, g2dImagem, true, false, null);
            }

            // Visited locations are filled discs drawn over the sensor outlines but under the
            // sprite.
            pintarLocaisAvaliadosPeloAgente(g2dImagem, agente);

            // The trail dot and sprite are drawn only when the whole icon fits inside the image.
            // An agent near an edge is therefore not shown that frame, although its sensors still
            // are.
            if (posicaoIcon[0] + figura.getIconWidth() <= imagemAmbiente.getWidth() && posicaoIcon[0] >= 0 && posicaoIcon[1] + figura.getIconHeight() <= imagemAmbiente.getHeight() && posicaoIcon[1] >= 0) {
                if (agente.isMostrarTrajetoria()) {
                    // The dot goes into the background, not the frame, which is what lets
                    // trajectories accumulate over cycles.
                    Graphics2D g2dImagemAmb = imagemAmbiente.createGraphics();
                    g2dImagemAmb.setColor(new Color(255, 100, 0, 150));
                    g2dImagemAmb.draw(new Rectangle2D.Double(posicaoEmPx[0], posicaoEmPx[1], 2, 2));
                    g2dImagemAmb.dispose();
                }
                figura.paintIcon(this, g2dImagem, posicaoIcon[0], posicaoIcon[1]);
            }
        }

        //******************Encerrar Animação**********************
        espacoDeBusca.executar();
        // Pintar a corrente na tela

        animarCorrenteza(g2dImagem, espacoDeBusca.getVeloCorrentezaPolar(), espacoDeBusca.getLimiteMaxCoordX(), espacoDeBusca.getLimiteMaxCoordY());
        // Releases the frame's Graphics after the last drawing, the current arrow, has been added.
        g2dImagem.dispose();

        if (espacoDeBusca.isExecucaoFinalizada()) {
            stopAnimation();
        }

    }

    /**
     * Animates one green segment whose length is 20 times the current velocity and which moves by
     * one velocity per frame. When its tip leaves the area, it restarts from the edge the current
     * enters from. maxDimX and maxDimY are the search-space limits but are used here unconverted,
     * as pixel bounds.
     */
    private void animarCorrenteza(Graphics2D g2dImagem, double[] velocPolarCorrenteza, int maxDimX, int maxDimY) {

        g2dImagem.setColor(new Color(0, 255, 0, 150));
        g2dImagem.setStroke(new BasicStroke(5));
        double[] correnteza = Conversor.coordPolarParaCartesiana(velocPolarCorrenteza[0], velocPolarCorrenteza[1]);
        // Chooses the entry point by sign. A current with negative x starts at the right edge,
        // zero x starts at the centre and positive x starts at the left edge. Screen y is
        // inverted, so negative y starts at the top and positive y at the bottom.
        if (contadorX == -100) {
            if (correnteza[0] < 0) {
                contadorX = maxDimX;
            } else if (correnteza[0] == 0) {
                contadorX = maxDimX / 2;
            } else {
                contadorX = 0;
            }
            if (correnteza[1] < 0) {
                contadorY = 0;
            } else if (correnteza[1] == 0) {
                contadorY = maxDimY / 2;
            } else {
                contadorY = maxDimY;
            }
        }

        // Computes the tip. For example, with a current of (3, -2) starting at (0, 0), the tip is
        // at (60, 40), and the next frame starts at (3, 2).
        int tamanhoArestaX = (int) Math.round(contadorX + (correnteza[0] * 20));
        int tamanhoArestaY = (int) Math.round(contadorY - (correnteza[1] * 20));
        boolean reiniciar = false;
        // An out-of-range tip resets the start to the entry edge and recomputes the tip. The reset
        // frame does not advance, so the segment first reappears exactly at the edge.
        if (tamanhoArestaX < 0 || tamanhoArestaX > maxDimX || tamanhoArestaY < 0 || tamanhoArestaY > maxDimY) {
            reiniciar = true;
            if (correnteza[0] < 0) {
                contadorX = maxDimX;
            } else if (correnteza[0] == 0) {
                contadorX = maxDimX / 2;
            } else {
                contadorX = 0;
            }
            if (correnteza[1] < 0) {
                contadorY = 0;
            } else if (correnteza[1] == 0) {
                contadorY = maxDimY / 2;
            } else {
                contadorY = maxDimY;
            }

            tamanhoArestaX = (int) Math.round(contadorX + (correnteza[0] * 20));
            tamanhoArestaY = (int) Math.round(contadorY - (correnteza[1] * 20));
        }

        g2dImagem.draw(new Line2D.Double(contadorX, contadorY, tamanhoArestaX, tamanhoArestaY));
        if (!reiniciar) {
            // Because of the rounding, a velocity component below 0.5 in magnitude leaves the
            // counter where it is.
            contadorX = (int) Math.round(contadorX + correnteza[0]);
            contadorY = (int) Math.round(contadorY - correnteza[1]);
        }

    }

    /**
     * The diameter is truncated to an int and converted with the same scale as positions, and only
     * its x result is used. The circle is centred by offsetting half the diameter; for example,
     * 100 pixels at (300, 200) gives a box at (250, 150). The filled mode needs a non-null
     * agenteID to get a colour.
     */
    private void pintarSensor(int[] posicaoEmPx, Sensor sensor, Graphics2D g2dImagem, boolean desenharCircunferencia, boolean desenharCirculo, Integer agenteID) {
        int[] alcanceSensor = Conversor.converterEscalaMetroParaEscalaImagem((int) sensor.getSensorDiametro(), (int) sensor.getSensorDiametro(), espacoDeBusca.getLimiteMaxCoordX(), espacoDeBusca.getLimiteMaxCoordY(), imagemPrincipal.getWidth(), imagemPrincipal.getHeight());
        g2dImagem.setStroke(new BasicStroke(2));
        g2dImagem.setColor(sensor.getCor());
        if (desenharCircunferencia) {
            g2dImagem.drawArc(posicaoEmPx[0] - (alcanceSensor[0] / 2), posicaoEmPx[1] - (alcanceSensor[0] / 2), alcanceSensor[0], alcanceSensor[0], 0, 360);
        }
        if (desenharCirculo) {
            g2dImagem.setColor(getColorDaFotoNoAmbiente(agenteID));
            g2dImagem.fillOval(posicaoEmPx[0] - (alcanceSensor[0] / 2), posicaoEmPx[1] - (alcanceSensor[0] / 2), alcanceSensor[0], alcanceSensor[0]);
        }
    }

    /**
     * Marks each remembered solution with a disc the size of the fitness sensor, coloured by agent
     * id. Entries at exactly (0, 0) are skipped.
     */
    private void pintarLocaisAvaliadosPeloAgente(Graphics2D g2dImagem, Agente agente) {
        ConjuntoDeSolucoes memoriaDeSolucoes = agente.getMemoriaDeSolucoes();
        for (int idSolucao = 0; idSolucao < memoriaDeSolucoes.getNumSolucoes(); idSolucao++) {
            double[] localJaVisitado = memoriaDeSolucoes.get(idSolucao).getPosicao();
            if (localJaVisitado[0] != 0 || localJaVisitado[1] != 0) {
                int[] posicaoLocalJaVisitadoEmPx = Conversor.converterEscalaMetroParaEscalaImagem(localJaVisitado[0], localJaVisitado[1], espacoDeBusca.getLimiteMaxCoordX(), espacoDeBusca.getLimiteMaxCoordY(), imagemPrincipal.getWidth(), imagemPrincipal.getHeight());
                // Uses the same y flip as the agents; the absolute value only matters when the
                // converted y exceeds the image height.
                posicaoLocalJaVisitadoEmPx[1] = Math.abs(imagemPrincipal.getHeight() - posicaoLocalJaVisitadoEmPx[1]);
                Integer agenteID = agente.getIdAgente();
                pintarSensor(posicaoLocalJaVisitadoEmPx, agente.getSensorFitness(), g2dImagem, false, true, agenteID);
            }
        }
    }

    /**
     * Draws a white 3-pixel square at the destination and a line to it from the agent's current
     * position. For an agent in PSO state, it also draws the Lbest marker.
     */
    private void pintarDestino(Graphics2D g2dImagem, Agente agente) {
        int[] posicaoDestinoEmPx = Conversor.converterEscalaMetroParaEscalaImagem(agente.getPosicaoDestino()[0], agente.getPosicaoDestino()[1], espacoDeBusca.getLimiteMaxCoordX(), espacoDeBusca.getLimiteMaxCoordY(), imagemPrincipal.getWidth(), imagemPrincipal.getHeight());
        posicaoDestinoEmPx[1] = Math.abs(imagemPrincipal.getHeight() - posicaoDestinoEmPx[1]);
        g2dImagem.setColor(new Color(255, 255, 255));
        g2dImagem.draw(new Rectangle2D.Double(posicaoDestinoEmPx[0], posicaoDestinoEmPx[1], 3, 3));
        int[] posicaoAtualEmPx = Conversor.converterEscalaMetroParaEscalaImagem(agente.getPosicao()[0], agente.getPosicao()[1], espacoDeBusca.getLimiteMaxCoordX(), espacoDeBusca.getLimiteMaxCoordY(), imagemPrincipal.getWidth(), imagemPrincipal.getHeight());
        posicaoAtualEmPx[1] = imagemPrincipal.getHeight() - posicaoAtualEmPx[1];
        g2dImagem.draw(new Line2D.Double(posicaoAtualEmPx[0], posicaoAtualEmPx[1], posicaoDestinoEmPx[0], posicaoDestinoEmPx[1]));
        if (agente.isEstadoPSO()) {
            pintarLbest(g2dImagem, agente);
        }
    }

    /**
     * Draws a black 3-pixel square at the Lbest position from the agent's memory, plus a line from
     * the agent's current position to it.
     */
    public void pintarLbest(Graphics2D g2dImagem, Agente agente) {
        // com o Lbest
        double[] posicaoLbest = agente.getMemoriaDeSolucoes().getSolucaoLbest().getPosicao();
        int[] posicaoLbestEmPx = Conversor.converterEscalaMetroParaEscalaImagem(posicaoLbest[0], posicaoLbest[1], espacoDeBusca.getLimiteMaxCoordX(), espacoDeBusca.getLimiteMaxCoordY(), imagemPrincipal.getWidth(), imagemPrincipal.getHeight());
        posicaoLbestEmPx[1] = Math.abs(imagemPrincipal.getHeight() - posicaoLbestEmPx[1]);
        g2dImagem.setColor(new Color(0, 0, 0));
        g2dImagem.draw(new Rectangle2D.Double(posicaoLbestEmPx[0], posicaoLbestEmPx[1], 3, 3));
        int[] posicaoAtualEmPx = Conversor.converterEscalaMetroParaEscalaImagem(agente.getPosicao()[0], agente.getPosicao()[1], espacoDeBusca.getLimiteMaxCoordX(), espacoDeBusca.getLimiteMaxCoordY(), imagemPrincipal.getWidth(), imagemPrincipal.getHeight());
        posicaoAtualEmPx[1] = imagemPrincipal.getHeight() - posicaoAtualEmPx[1];
        g2dImagem.draw(new Line2D.Double(posicaoAtualEmPx[0], posicaoAtualEmPx[1], posicaoLbestEmPx[0], posicaoLbestEmPx[1]));
    }

    /**
     * Has two modes. Without a Graphics, it draws straight onto imagemPrincipal and requests a
     * repaint, for use outside the animation loop; while the animation runs, the next tick
     * overwrites this. With a Graphics, it draws into the caller's frame. The radius uses the x
     * scale, so the filled circle spans twice the converted radius.
     */
    public void pintarAreaRepulsaoDoObstaculo(Obstaculo obstaculo, Graphics2D g2dImagem) {
        int[] posicaoObstaculoEmPx = Conversor.converterEscalaMetroParaEscalaImagem(obstaculo.getPosicao()[0], obstaculo.getPosicao()[1], espacoDeBusca.getLimiteMaxCoordX(), espacoDeBusca.getLimiteMaxCoordY(), imagemPrincipal.getWidth(), imagemPrincipal.getHeight());
        posicaoObstaculoEmPx[1] = Math.abs(imagemPrincipal.getHeight() - posicaoObstaculoEmPx[1]);
        int[] raioDaAreaDeRepulsao = Conversor.converterEscalaMetroParaEscalaImagem(obstaculo.getRaioAreaRepulsao(), obstaculo.getRaioAreaRepulsao(), espacoDeBusca.getLimiteMaxCoordX(), espacoDeBusca.getLimiteMaxCoordY(), imagemPrincipal.getWidth(), imagemPrincipal.getHeight());
        ImageIcon figuraObstaculo = null;
        int[] posicaoIconObstaculo = new int[2];
        if (g2dImagem == null) {
            g2dImagem = imagemPrincipal.createGraphics();
            if (obstaculo.isMostrarAreaRepulsao()) {
                g2dImagem.setColor(new Color(50, 50, 50, 150));
                g2dImagem.fillOval(posicaoObstaculoEmPx[0] - raioDaAreaDeRepulsao[0], posicaoObstaculoEmPx[1] - raioDaAreaDeRepulsao[0], raioDaAreaDeRepulsao[0] * 2, raioDaAreaDeRepulsao[0] * 2);
            }
            // The obstacle icon is reloaded from the classpath on every call and centred on the
            // obstacle position.
            figuraObstaculo = new ImageIcon(getClass().getResource(obstaculo.getCaminhoImagem()));
            posicaoIconObstaculo[0] = posicaoObstaculoEmPx[0] - (figuraObstaculo.getIconWidth() / 2);
            posicaoIconObstaculo[1] = posicaoObstaculoEmPx[1] - (figuraObstaculo.getIconHeight() / 2);
            figuraObstaculo.paintIcon(this, g2dImagem, posicaoIconObstaculo[0], posicaoIconObstaculo[1]);
            imagemPrincipal.flush();
            repaint();
        } else {
            if (obstaculo.isMostrarAreaRepulsao()) {
                g2dImagem.setColor(new Color(50, 50, 50, 150));
                g2dImagem.fillOval(posicaoObstaculoEmPx[0] - raioDaAreaDeRepulsao[0], posicaoObstaculoEmPx[1] - raioDaAreaDeRepulsao[0], raioDaAreaDeRepulsao[0] * 2, raioDaAreaDeRepulsao[0] * 2);
            }
            figuraObstaculo = new ImageIcon(getClass().getResource(obstaculo.getCaminhoImagem()));
            posicaoIconObstaculo[0] = posicaoObstaculoEmPx[0] - (figuraObstaculo.getIconWidth() / 2);
            posicaoIconObstaculo[1] = posicaoObstaculoEmPx[1] - (figuraObstaculo.getIconHeight() / 2);
            figuraObstaculo.paintIcon(this, g2dImagem, posicaoIconObstaculo[0], posicaoIconObstaculo[1]);
        }
    }

    /**
     * Agent ids 0 through 4 each get a distinct colour, and every other id shares cyan; all use
     * alpha 150. A null id gives a null colour.
     */
    private Color getColorDaFotoNoAmbiente(Integer agenteID) {
        if (agenteID != null) {
            switch (agenteID) {
                case 0:
                    return new Color(100, 0, 100, 150);
                case 1:
                    return new Color(100, 100, 0, 150);
                case 2:
                    return new Color(0, 100, 100, 150);
                case 3:
                    return new Color(255, 255, 0, 150);
                case 4:
                    return new Color(255, 0, 255, 150);
                default:
                    return new Color(0, 255, 255, 150);
            }
        }
        return null;
    }

    /**
     * Produces an independent TYPE_INT_RGB copy, so any alpha in the source is dropped and drawing
     * on the copy never changes the original.
     */
    public BufferedImage getCopia(BufferedImage in) {
        BufferedImage copia = new BufferedImage(in.getWidth(),
                in.getHeight(),
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g2d = copia.createGraphics();
        g2d.drawImage(in, null, 0, 0);
        g2d.dispose();
        return copia;
    }

    /**
     * Shows the image in a modal dialog centred on the parent; the call returns only after the
     * user closes it.
     */
    public void mostrarResultadoFinal(BufferedImage imagemEncontrada) {
        JOptionPane.showMessageDialog(this.getParent(),
                new ImageIcon(imagemEncontrada),
                null,
                JOptionPane.PLAIN_MESSAGE,
                null);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        setBackground(new java.awt.Color(255, 255, 255));
        setMinimumSize(new java.awt.Dimension(800, 600));
        setRequestFocusEnabled(false);
        setVerifyInputWhenFocusTarget(false);

        // The layout holds no children, only gaps with preferred sizes of 800 by 600, which sets
        // the panel's preferred size and so the size frame.pack uses.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(0, 800, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(0, 600, Short.MAX_VALUE));
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        // Builds the demo window on the event dispatch thread, as Swing requires.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                //criar Frame Exemplo
                JFrame frame = new JFrame();
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

                Canvas panel = new Canvas();
                panel.setVisible(true);
                frame.setContentPane(panel);

                frame.setVisible(true);
                frame.pack();
            }
        });
    }

    public void actionPerformed(ActionEvent e) {
        // Only schedules a repaint; the simulation step itself happens in paintComponent.
        repaint();
    }

    /**
     * @return the imagemAmbiente
     */
    public BufferedImage getImagemAmbiente() {
        // Returns the live background, so drawing on the returned image changes every later frame.
        return imagemAmbiente;
    }

    /**
     * @param imagemAmbiente the imagemAmbiente to set
     */
    public void setImagemAmbiente(BufferedImage imagemAmbiente) {
        // The new background is used from the next animation tick and by limparImagem's size check
        // only through imagemPrincipal.
        this.imagemAmbiente = imagemAmbiente;
    }

    /**
     * @return the imagemPrincipal
     */
    public BufferedImage getImagemPrincipal() {
        // Returns the current frame, which the next animation tick replaces.
        return imagemPrincipal;
    }

    /**
     * @param imagemPrincipal the imagemPrincipal to set
     */
    public void setImagemPrincipal(BufferedImage imagemPrincipal) {
        // A frame set here is shown until the next tick rebuilds it from imagemAmbiente.
        this.imagemPrincipal = imagemPrincipal;
    }

    /**
     * @return the spritesAgentes
     */
    public ImageIcon[] getSpritesAgentes() {
        // Returns the array itself, so changing an element changes the sprite drawn for that
        // heading.
        return spritesAgentes;
    }

    /**
     * @param spritesAgentes the spritesAgentes to set
     */
    public void setSpritesAgentes(ImageIcon[] spritesAgentes) {
        // A replacement array needs 360 entries, because headings 0 to 359 index it directly.
        this.spritesAgentes = spritesAgentes;
    }

    /**
     * @return the animationTimer
     */
    public Timer getAnimationTimer() {
        return animationTimer;
    }

    /**
     * @param animationTimer the animationTimer to set
     */
    public void setAnimationTimer(Timer animationTimer) {
        this.animationTimer = animationTimer;
    }
}
