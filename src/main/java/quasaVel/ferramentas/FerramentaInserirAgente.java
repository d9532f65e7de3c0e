package quasaVel.ferramentas;

import algoritmo.Agente;
import algoritmo.ConjuntoDeAgentes;
import algoritmo.EspacoDeBusca;

import quasaVel.componentes.Canvas;
import quasaVel.componentes.PainelFerramentaAgentes;

import auxiliar.Conversor;

import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Agent insertion tool. A press paints the sprite at the click, a drag repaints it with the sprite
 * chosen by the drag angle, and the release creates the Agente in EspacoDeBusca.
 */
public class FerramentaInserirAgente extends Ferramenta {

    private BufferedImage imagemAntesDaInsercaoDoAgente;
    private BufferedImage imagem;
    private Graphics2D g2D;
    private int posicaoXIcon, posicaoYIcon, posicaoXAgente, posicaoYAgente, angulo;
    private Canvas painelCanvas;
    private Cursor cursor;
    private PainelFerramentaAgentes painelFerramenta;
    /**
     * Both arrays are shared by reference through their get and set methods. Index 1 of
     * velocidadePolarPadraoAgente is overwritten with the angle in degrees on every press and
     * drag.
     */
    private double[] tamanhoPadraoAgente = new double[2];
    private double[] velocidadePolarPadraoAgente = new double[2];

    public FerramentaInserirAgente(PainelFerramentaAgentes painel) {
        this.cursor = new Cursor(Cursor.CROSSHAIR_CURSOR);
        this.painelFerramenta = painel;
    }

    public PainelFerramentaAgentes getPainel() {
        return painelFerramenta;
    }

    public void setPainel(PainelFerramentaAgentes painel) {
        this.painelFerramenta = painel;
    }

    @Override
    public Cursor getCursor() {
        return this.cursor;
    }

    public double[] getTamanhoPadraoAgente() {
        return tamanhoPadraoAgente;
    }

    public void setTamanhoPadraoAgente(double[] tamanhoPadraoAgente) {
        this.tamanhoPadraoAgente = tamanhoPadraoAgente;
    }

    public double[] getVelocidadePolarPadraoAgente() {
        return velocidadePolarPadraoAgente;
    }

    public void setVelocidadePolarPadraoAgente(double[] velocidadePolarPadraoAgente) {
        this.velocidadePolarPadraoAgente = velocidadePolarPadraoAgente;
    }

    @Override
    public void mousePressed(MouseEvent mevt) {
        System.out.println("clicked");
        //obtem a referencia do painel.
        painelCanvas = (Canvas) mevt.getSource();
        //pega a imagem principal que esta no canvas.
        imagem = painelCanvas.getImagemPrincipal();
        //guarda uma copia da imagem principal para manuseio.
        imagemAntesDaInsercaoDoAgente = painelCanvas.getCopia(imagem);
        //salva a posicao do agente (para manipulacao futura).
        posicaoXAgente = mevt.getX();
        posicaoYAgente = mevt.getY();
        g2D = imagem.createGraphics();
        angulo = 0;

        // Only the left button paints. Any other button still resets the angle to 0 and stores it
        // below.
        if (SwingUtilities.isLeftMouseButton(mevt)) {
            int anguloInicial = 0;
            ImageIcon[] spritesAgentes = painelCanvas.getSpritesAgentes();
            // The sprite array is indexed by whole degrees; index 0 is the sprite for angle 0.
            ImageIcon figura = spritesAgentes[anguloInicial];

            //a funcao abaixo converte o X e Y do Canvas e X e Y da imagem pra converter e passar corretamente a posicao.
            int[] posicaoAgenteEmPx = Conversor.converterEscalaCanvasParaEscalaImagem(posicaoXAgente, posicaoYAgente,
                    painelCanvas.getWidth(), painelCanvas.getHeight(),
                    imagem.getWidth(), imagem.getHeight());
            //metade da largura e da altura do icone
            int posicaoAesquerda = figura.getIconWidth() / 2;
            // Subtracting half the icon size centres the sprite on the click. For example, a 32x32
            // icon at image point (100,50) is painted from (84,34).
            int posicaoTopo = figura.getIconHeight() / 2;
            //transforma(translada) a posicao do mouse para a posicao da imagem no canvas.
            posicaoXIcon = posicaoAgenteEmPx[0] - posicaoAesquerda;
            posicaoYIcon = posicaoAgenteEmPx[1] - posicaoTopo;
            System.out.println("Posicao Agente(escl.imagem)=" + posicaoAgenteEmPx[0] + "," + posicaoAgenteEmPx[1] + " posicaoIcon=" + posicaoXIcon + "," + posicaoYIcon +
                    " imagemWidth=" + imagem.getWidth() + " imagemHeight" + imagem.getHeight() + " canvasWidth=" + painelCanvas .getWidth()+ " canvasHeight=" +painelCanvas .getHeight());
            //insere o agente em posicao especificada pelo usuario.
            figura.paintIcon(painelCanvas, g2D, posicaoXIcon, posicaoYIcon);
        }

        velocidadePolarPadraoAgente[1] = angulo;
        imagem.flush();
        painelCanvas.repaint();
    }

    @Override
    public void mouseDragged(MouseEvent mevt) {
        System.out.println("dragged");
        painelCanvas = (Canvas) mevt.getSource();

        // Each drag restarts from the copy taken at press time, so only the latest sprite stays on
        // the image.
        imagem = painelCanvas.getCopia(imagemAntesDaInsercaoDoAgente);
        g2D = imagem.createGraphics();
        painelCanvas.setImagemPrincipal(imagem);

        //y do mouse com o eixo invertido
        int yAtualInvertido = Math.abs(mevt.getY() - painelCanvas.getHeight());
        //y onde o agente sera inserido, com o eixo invertido
        int yIconInvertido = Math.abs(posicaoYAgente - painelCanvas.getHeight());
        // Canvas y grows downward, so it is flipped against the height before taking the
        // difference; moving the mouse up gives a positive y. With height 400, a press at y=300
        // gives 100, a drag to y=250 gives 150, and y = 50.
        int x = mevt.getX() - posicaoXAgente;
        int y = yAtualInvertido - yIconInvertido;
        //transforma o movimentos de (x, y) para (rô, teta=angulo).
        double[] coordPolar = Conversor.coordCartesianaParaPolar(x, y);
        // coordPolar[1] is used as whole degrees to pick a sprite index.
        angulo = (int) Math.round(coordPolar[1]);
        //condicao para selecao da imagem com a angulacao desejada
        if (angulo == 360) {
            // Rounding can give 360, which points the same way as 0 and has no sprite slot of its
            // own.
            angulo = 0;
        }
        ImageIcon[] spritesAgentes = painelCanvas.getSpritesAgentes();
        ImageIcon figura = spritesAgentes[angulo];
        //insere o agente em posicao especificada pelo mouse.
        figura.paintIcon(painelCanvas, g2D, posicaoXIcon, posicaoYIcon);

        velocidadePolarPadraoAgente[1] = angulo;
        imagem.flush();
        painelCanvas.repaint();
    }

    @Override
    public void mouseReleased(MouseEvent mevt) {
        System.out.println("released");
        EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
        ConjuntoDeAgentes agentes = espacoDeBusca.getAgentes();
        painelCanvas = (Canvas) mevt .getSource();
        //cria um novo agente.        
        Agente agente = new Agente(agentes.getNumAgentes());
        // The new id is the current agent count, taken before insertion. y is flipped the same way
        // as in mouseDragged before the conversion to metres.
        int posicaoYAgenteInvertida = Math.abs(posicaoYAgente - painelCanvas.getHeight());
        double[] posicao = Conversor.converterEscalaCanvasParaEscalaMetro( posicaoXAgente, posicaoYAgenteInvertida,
                painelCanvas.getWidth(), painelCanvas.getHeight(),
                espacoDeBusca.getLimiteMaxCoordX(),espacoDeBusca.getLimiteMaxCoordY());
        
        //se não existir um agente na referida posicao.
        if (!agentes.existeAgente(posicao)) {
            //passa para o agente as informacoes de posicao, orientacao, tamanho e velocidade padrao.            
            agente.setPosicao(posicao);
            // The destination starts equal to the position. Both it and the velocity are cloned,
            // so later drags that change the default array do not alter this agent.
            agente.setPosicaoDestino(posicao.clone());
            agente.setComprimentoHorizontal(tamanhoPadraoAgente[0]);
            agente.setComprimentoVertical(tamanhoPadraoAgente[1]);
            agente.setVelocidadePolar(velocidadePolarPadraoAgente.clone());
            //mostra as informacoes padroes do agente no painel.
            painelFerramenta.getTf_IdAgente().setText("" + agente.getIdAgente());
            painelFerramenta.getTf_Posicao().setText("(" + (int) Math.round(posicao[0])+ "," + (int) Math.round(posicao[1])+ ")");
            painelFerramenta.getTf_TamanhoAgente().setText("(" + this.tamanhoPadraoAgente[0] +"," + this.tamanhoPadraoAgente[1] + ")");
            painelFerramenta.getTf_VelocPolar().setText("(" + this.velocidadePolarPadraoAgente[0] + ","+ this.velocidadePolarPadraoAgente[1] + "º)");
            //inseri o agente na lista de agentes do espaco de busca.      
            agentes.inserirAgente(agente);
        } else {
          JOptionPane.showMessageDialog(painelCanvas, "Agente não foi inserido!");
        }
        // This conversion runs whether or not the agent was inserted. An agent at an already
        // occupied position is rejected with a dialog, and the agent count is left unchanged.
        int[] posicaoEmPx =  Conversor.converterEscalaMetroParaEscalaCanvas(posicao[0], posicao[1],
                painelCanvas.getWidth(), painelCanvas.getHeight(),
                espacoDeBusca.getLimiteMaxCoordX(),espacoDeBusca.getLimiteMaxCoordY());
        // Flips y back to canvas orientation; the result is only printed.
        posicaoEmPx[1] = Math.abs(painelCanvas.getHeight() - posicaoEmPx[1]);
        System.out.println("posicao: "+posicao[0]+","+posicao[1]+" posicaoEmPx: "+posicaoEmPx[0]+","+posicaoEmPx[1]);                       
    }
}
