/*
 * Mouse tool that places obstacles. A left press records the click and centres the current figure
 * on it in image pixels. On release the point is converted to metres with Y flipped, and if no
 * obstacle already sits there, one is built with the current size, repulsion radius and image
 * path. The new obstacle fills the side panel, joins the search space's obstacle set and the panel
 * list, and is drawn on the canvas. A non-left press switches the canvas to the null tool. figura
 * and caminhoFigura are kept in step by the constructor and mudarFiguraObstaculo, so the image
 * path stored on the obstacle matches the icon that was drawn.
 */
package quasaVel.ferramentas;

import algoritmo.ConjuntoDeObstaculos;
import algoritmo.EspacoDeBusca;
import algoritmo.Obstaculo;

import quasaVel.componentes.Canvas;
import quasaVel.componentes.PainelFerramentaObstaculos;

import auxiliar.Conversor;

import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class FerramentaInserirObstaculo extends Ferramenta {

    private Cursor cursor;
    private PainelFerramentaObstaculos painelFerramenta;
    private Canvas painelCanvas;
    private BufferedImage imagemPrincipal;
    private BufferedImage imagemAmbiente;
    private Graphics2D g2DPrincipal;
    private Graphics2D g2DAmbiente;
    private ImageIcon figura;
    /**
     * Classpath path of the current figure, copied onto each inserted obstacle.
     */
    private String caminhoFigura;
    private int posicaoXIcon;
    private int posicaoYIcon;
    private int posicaoXObstaculo;
    private int posicaoYObstaculo;
    /**
     * This array object is shared by every obstacle inserted until setTamanhoObstaculo assigns
     * another one.
     */
    private double tamanhoObstaculo[] = new double[2];
    /**
     * Package-private, with a default repulsion radius of 1, copied onto each new obstacle and
     * shown in the panel.
     */
    double raioAreaRepulsaoDoObstaculo = 1;//valor padrao

    public FerramentaInserirObstaculo(PainelFerramentaObstaculos painel) {
        this.cursor = new Cursor(Cursor.DEFAULT_CURSOR);
        this.painelFerramenta = painel;
        // The default figure and its path are set together so they match from the start.
        figura = new ImageIcon(getClass().getResource("/imagens/ImagemAlvoX.png"));//caminho padrao imagem obstaculo
        caminhoFigura = "/imagens/ImagemAlvoX.png";
    }

    public double[] getTamanhoObstaculo() {
        return tamanhoObstaculo;
    }

    public void setTamanhoObstaculo(double[] tamanhoPadraoObstaculo) {
        this.tamanhoObstaculo = tamanhoPadraoObstaculo;
    }

    public double getRaioAreaRepulsaoDoObstaculo() {
        return raioAreaRepulsaoDoObstaculo;
    }

    public void setRaioAreaRepulsaoDoObstaculo(double raioAreaRepulsaoDoObstaculo) {
        this.raioAreaRepulsaoDoObstaculo = raioAreaRepulsaoDoObstaculo;
    }

    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    public void mudarFiguraObstaculo(String caminhoImagem) {
        // The image is loaded through the AWT toolkit and wrapped in an ImageIcon, which waits for
        // it to load. The path is updated along with it, so later obstacles record this image.
        figura = new ImageIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource(caminhoImagem)));
        caminhoFigura = caminhoImagem;
    }

    /**
     * The canvas draws the obstacle's repulsion area first, then the icon is painted over it on
     * the main image only, at the position found in the last left press.
     */
    private void inserirIconeObstaculo(Obstaculo obstaculo) {
        painelCanvas.pintarAreaRepulsaoDoObstaculo(obstaculo, null);//desenha area de repulsao de obstaculo
        figura.paintIcon(painelCanvas, g2DPrincipal, posicaoXIcon, posicaoYIcon);//desenha obstaculo em imagem principal
        imagemPrincipal.flush();
        painelCanvas.repaint();
    }

    @Override
    public Cursor getCursor() {
        return cursor;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        painelCanvas = (Canvas) e.getSource();
        imagemPrincipal = painelCanvas.getImagemPrincipal();
        imagemAmbiente = painelCanvas.getImagemAmbiente();
        g2DPrincipal = imagemPrincipal.createGraphics();
        g2DAmbiente = imagemAmbiente.createGraphics();
        painelCanvas.setImagemPrincipal(imagemPrincipal);
        painelCanvas.setImagemAmbiente(imagemAmbiente);

        // Unlike the target tool, the click is always recorded here, since there is no parallel
        // mode.
        posicaoXObstaculo = e.getX();
        posicaoYObstaculo = e.getY();

        if (SwingUtilities.isLeftMouseButton(e)) {
            int posicaoObstaculoEmPx[] = Conversor.converterEscalaCanvasParaEscalaImagem(posicaoXObstaculo,
                    posicaoYObstaculo,
                    painelCanvas.getWidth(),
                    painelCanvas.getHeight(),
                    imagemPrincipal.getWidth(),
                    imagemPrincipal.getHeight());

            // Half the icon size centres the figure. For example, a 40x40 icon with the click
            // mapped to image point (100,80) is drawn from (80,60).
            int posicaoAesquerda = figura.getIconWidth() / 2;
            int posicaoTopo = figura.getIconHeight() / 2;

            posicaoXIcon = posicaoObstaculoEmPx[0] - posicaoAesquerda;
            posicaoYIcon = posicaoObstaculoEmPx[1] - posicaoTopo;

            System.out.println("Posicao Obstaculo(escl.imagem)=" + posicaoObstaculoEmPx[0] + "," + posicaoObstaculoEmPx[1]
                    + " posicaoIcon=" + posicaoXIcon + "," + posicaoYIcon
                    + " imagemWidth=" + imagemPrincipal.getWidth() + " imagemHeight" + imagemPrincipal.getHeight()
                    + " canvasWidth=" + painelCanvas.getWidth() + " canvasHeight=" + painelCanvas.getHeight());
        } else {
            // A non-left press replaces this tool with the null tool.
            painelCanvas.mudarFerramenta(new FerramentaNula(null));
        }

    }

    @Override
    public void mouseDragged(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
        ConjuntoDeObstaculos obstaculos = espacoDeBusca.getObstaculos();
        painelCanvas = (Canvas) e.getSource();
        Obstaculo obstaculo = new Obstaculo(obstaculos.getNumObstaculos());

        //Conversão de posicaoY de canvas -> metros
        int posicaoYObstaculoInvertida = Math.abs(posicaoYObstaculo - painelCanvas.getHeight());
        double posicao[] = Conversor.converterEscalaCanvasParaEscalaMetro(posicaoXObstaculo,
                posicaoYObstaculoInvertida,
                painelCanvas.getWidth(),
                painelCanvas.getHeight(),
                espacoDeBusca.getLimiteMaxCoordX(),
                espacoDeBusca.getLimiteMaxCoordY());

        // An obstacle is accepted only if none already exists at this converted position.
        if (!obstaculos.existeObstaculo(posicao)) {
            obstaculo.setPosicao(posicao);
            obstaculo.setTamanho(tamanhoObstaculo);
            obstaculo.setRaioAreaRepulsao(raioAreaRepulsaoDoObstaculo);
            obstaculo.setAtivo(true);
            obstaculo.setCaminhoImagem(caminhoFigura);

            painelFerramenta.getTf_ID().setText("" + obstaculo.getId());
            painelFerramenta.getTf_Posicao().setText("(" + (int) Math.round(posicao[0]) + "," + (int) Math.round(posicao[1]) + ")");
            painelFerramenta.getTf_Tamanho().setText("(" + tamanhoObstaculo[0] + "," + tamanhoObstaculo[1] + ")");
            painelFerramenta.getTf_RaioRepulsao().setText("" + raioAreaRepulsaoDoObstaculo);

            // The obstacle is added to the set and the list before drawing, and
            // inserirIconeObstaculo receives it for its repulsion area.
            obstaculos.inserirObstaculo(obstaculo);
            painelFerramenta.getListModel().addElement("Obstaculo " + obstaculo.getId());
            System.out.println("Obstaculo " + obstaculo.getId());

            inserirIconeObstaculo(obstaculo);
        } else {
            System.out.println("Não é possível inserir obstaculo. Espaço inviável.");
            // A rejected obstacle changes nothing apart from showing this dialog.
            JOptionPane.showMessageDialog(painelCanvas, "Obstáculo não foi inserido!");
        }

    }

}
