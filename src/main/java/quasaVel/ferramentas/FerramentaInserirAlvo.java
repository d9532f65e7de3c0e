/*
 * Mouse tool that places a target where the user clicks. A left press stores the click in canvas
 * pixels and works out the image-pixel spot for the icon's top-left corner, so the icon ends up
 * centred on the click. On release the same point is converted to metres with Y flipped. The
 * shared search space's target set is then checked for a clash, and an accepted target fills the
 * side panel, joins the set and the panel list, and in standalone mode only, has its icon painted
 * into both canvas images. A non-left press switches the canvas to the null tool. When
 * emParaleloComFerramentasDeDesenho is true, the press stores no point, release uses the
 * coordinates left by an earlier press, and clashes are judged by colour instead of position.
 */
package quasaVel.ferramentas;

import algoritmo.Alvo;
import algoritmo.ConjuntoDeAlvos;
import algoritmo.EspacoDeBusca;

import quasaVel.componentes.Canvas;
import quasaVel.componentes.PainelFerramentaAlvos;

import auxiliar.Conversor;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class FerramentaInserirAlvo extends Ferramenta {

    private Cursor cursor;
    private PainelFerramentaAlvos painelFerramenta;
    private Canvas painelCanvas;
    private BufferedImage imagemPrincipal;
    private BufferedImage imagemAmbiente;
    private Graphics2D g2DPrincipal;
    private Graphics2D g2DAmbiente;
    private ImageIcon figura;
    /**
     * Top-left corner for the icon, in image pixels, worked out in mousePressed and read by
     * inserirIconeAlvo.
     */
    private int posicaoXIcon;
    private int posicaoYIcon;
    /**
     * Click point in canvas pixels, written by mousePressed only when not running alongside the
     * drawing tools, and read by mouseReleased.
     */
    private int posicaoXAlvo;
    private int posicaoYAlvo;
    /**
     * The same array object is passed to every new target; setTamanhoAlvo swaps the reference and
     * does not copy the contents.
     */
    private double[] tamanhoAlvo = new double[2];
    /**
     * Default colour is white with alpha 150 of 255, so the target is drawn semi-transparent.
     */
    private Color corTexturaAlvo = new Color(255, 255, 255, 150);
    /**
     * Chooses between the position-checked, icon-drawing path and the colour-checked, no-icon path
     * in both mouse handlers.
     */
    private boolean emParaleloComFerramentasDeDesenho = false;

    public FerramentaInserirAlvo(PainelFerramentaAlvos painel) {
        this.cursor = new Cursor(Cursor.DEFAULT_CURSOR);
        this.painelFerramenta = painel;
    }

    public double[] getTamanhoAlvo() {
        return tamanhoAlvo;
    }

    public void setTamanhoAlvo(double[] tamanhoPadraoAlvo) {
        this.tamanhoAlvo = tamanhoPadraoAlvo;
    }

    public Color getCorTexturaAlvo() {
        return corTexturaAlvo;
    }

    public void setCorTexturaAlvo(Color corTexturaAlvo) {
        this.corTexturaAlvo = corTexturaAlvo;
    }

    public boolean isEmParaleloComFerramentasDeDesenho() {
        return emParaleloComFerramentasDeDesenho;
    }

    public void setEmParaleloComFerramentasDeDesenho(boolean emParaleloComFerramentasDeDesenho) {
        this.emParaleloComFerramentasDeDesenho = emParaleloComFerramentasDeDesenho;
    }

    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    /**
     * Requires a prior left-button mousePressed, because figura, both Graphics2D objects and the
     * icon position are set only there. The icon is painted into the main and the environment
     * image at the same spot before the canvas is asked to repaint.
     */
    private void inserirIconeAlvo() {
        figura.paintIcon(painelCanvas, g2DPrincipal, posicaoXIcon, posicaoYIcon);
        figura.paintIcon(painelCanvas, g2DAmbiente, posicaoXIcon, posicaoYIcon);
        imagemPrincipal.flush();
        imagemAmbiente.flush();
        painelCanvas.repaint();
    }

    @Override
    public Cursor getCursor() {
        return cursor;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // The canvas and its images are taken from the event on every press, so the tool follows
        // whichever canvas was clicked. Fresh Graphics2D objects are created each time.
        painelCanvas = (Canvas) e.getSource();
        imagemPrincipal = painelCanvas.getImagemPrincipal();
        imagemAmbiente = painelCanvas.getImagemAmbiente();
        g2DPrincipal = imagemPrincipal.createGraphics();
        g2DAmbiente = imagemAmbiente.createGraphics();
        painelCanvas.setImagemPrincipal(imagemPrincipal);
        painelCanvas.setImagemAmbiente(imagemAmbiente);

        // In parallel mode none of the fields below are updated, so nothing about the icon
        // changes.
        if (!emParaleloComFerramentasDeDesenho) {
            posicaoXAlvo = e.getX();
            posicaoYAlvo = e.getY();

            if (SwingUtilities.isLeftMouseButton(e)) {

                // The icon is loaded from the classpath again on each left press, and
                // inserirIconeAlvo later paints this instance.
                figura = new ImageIcon(getClass().getResource("/imagens/ImagemAlvoX.png"));
                int posicaoAlvoEmPx[] = Conversor.converterEscalaCanvasParaEscalaImagem(posicaoXAlvo,
                        posicaoYAlvo,
                        painelCanvas.getWidth(),
                        painelCanvas.getHeight(),
                        imagemPrincipal.getWidth(),
                        imagemPrincipal.getHeight());

                // Half the icon size is subtracted so the icon is centred. For example, a 32x32
                // icon with the click mapped to image point (200,150) is drawn from (184,134).
                int posicaoAesquerda = figura.getIconWidth() / 2;
                int posicaoTopo = figura.getIconHeight() / 2;

                posicaoXIcon = posicaoAlvoEmPx[0] - posicaoAesquerda;
                posicaoYIcon = posicaoAlvoEmPx[1] - posicaoTopo;

                System.out.println("Posicao Alvo(escl.imagem)=" + posicaoAlvoEmPx[0] + "," + posicaoAlvoEmPx[1]
                        + " posicaoIcon=" + posicaoXIcon + "," + posicaoYIcon
                        + " imagemWidth=" + imagemPrincipal.getWidth() + " imagemHeight" + imagemPrincipal.getHeight()
                        + " canvasWidth=" + painelCanvas.getWidth() + " canvasHeight=" + painelCanvas.getHeight());
            } else {
                // Any non-left press drops this tool and puts a FerramentaNula in its place.
                painelCanvas.mudarFerramenta(new FerramentaNula(null));
            }
        } else {
            System.out.println("Inserir Alvo em Paralelo Com Ferramentas De Desenho -não executa MousePressed");
        }

    }

    @Override
    public void mouseDragged(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
        ConjuntoDeAlvos alvos = espacoDeBusca.getAlvos();
        painelCanvas = (Canvas) e.getSource();
        // Built with the set's current count as its argument, read before this target is inserted.
        Alvo alvo = new Alvo(alvos.getNumAlvos());

        //Conversão de posicaoY de canvas -> metros
        int posicaoYAlvoInvertida = Math.abs(posicaoYAlvo - painelCanvas.getHeight());
        // Canvas Y grows downward while metre Y grows upward, so the click is measured from the
        // bottom edge. With a canvas 400 high, y=100 becomes 300. The conversion then scales
        // canvas size to the search space limits.
        double posicao[] = Conversor.converterEscalaCanvasParaEscalaMetro(posicaoXAlvo,
                posicaoYAlvoInvertida,
                painelCanvas.getWidth(),
                painelCanvas.getHeight(),
                espacoDeBusca.getLimiteMaxCoordX(),
                espacoDeBusca.getLimiteMaxCoordY());

        if (!emParaleloComFerramentasDeDesenho) {//Objetos(obstaculos, area alvo) não estao sendo criados em mesmo canvas
            // In standalone mode a target is rejected if one already exists at the converted
            // position.
            if (!alvos.existeAlvo(posicao)) {
                alvo.setPosicao(posicao);
                alvo.setTamanho(tamanhoAlvo);
                alvo.setCorTextura(corTexturaAlvo);
                alvo.setAtivo(true);

                // Panel fields show the new target's id, its position rounded to whole metres, its
                // size and its RGBA colour.
                painelFerramenta.getTf_ID().setText("" + alvo.getId());
                painelFerramenta.getTf_Posicao().setText("(" + (int) Math.round(posicao[0]) + "," + (int) Math.round(posicao[1]) + ")");
                painelFerramenta.getTf_Tamanho().setText("(" + tamanhoAlvo[0] + "," + tamanhoAlvo[1] + ")");
                painelFerramenta.getTf_CorTextura().setText("(" + alvo.getCorTextura().getRed() + "," + alvo.getCorTextura().getGreen() + "," + alvo.getCorTextura().getBlue() + "," + alvo.getCorTextura().getAlpha() + ")");//getRGB() para visualizar rgb
                painelFerramenta.getChb_AlvoAtivo().setSelected(alvo.isAtivo());

                // The target is added to the set and to the visible list before its icon is drawn.
                alvos.inserirAlvo(alvo);
                painelFerramenta.getListModel().addElement("Alvo " + alvo.getId());
                System.out.println("Alvo " + alvo.getId());

                // The icon is painted only on this path, and it relies on the icon position stored
                // by the preceding press.
                inserirIconeAlvo();
            } else {
                System.out.println("Não é possível inserir alvo. Espaço inviável ou cor já utilizada.");
                // A rejected target leaves the set, the list and the images untouched and only
                // informs the user.
                JOptionPane.showMessageDialog(painelCanvas, "O alvo não foi inserido!");
            }
        } else {//Objetos(obstaculos, área alvo) estao sendo criados em mesmo canvas
            // In parallel mode the check is by colour, so two targets with the same corTexturaAlvo
            // are refused wherever they are placed.
            if (!alvos.existeAlvo(corTexturaAlvo)) {
                alvo.setPosicao(posicao);
                alvo.setTamanho(tamanhoAlvo);
                alvo.setCorTextura(corTexturaAlvo);
                alvo.setAtivo(true);

                painelFerramenta.getTf_ID().setText("" + alvo.getId());
                painelFerramenta.getTf_Posicao().setText("(" + (int) Math.round(posicao[0]) + "," + (int) Math.round(posicao[1]) + ")");
                painelFerramenta.getTf_Tamanho().setText("(" + tamanhoAlvo[0] + "," + tamanhoAlvo[1] + ")");
                painelFerramenta.getTf_CorTextura().setText("(" + alvo.getCorTextura().getRed() + "," + alvo.getCorTextura().getGreen() + "," + alvo.getCorTextura().getBlue() + "," + alvo.getCorTextura().getAlpha() + ")");//getRGB() para visualizar rgb
                painelFerramenta.getChb_AlvoAtivo().setSelected(alvo.isAtivo());

                // No icon is drawn on this path, so the canvas images stay as they were.
                alvos.inserirAlvo(alvo);
                painelFerramenta.getListModel().addElement("Alvo " + alvo.getId());
                System.out.println("Alvo " + alvo.getId());

            } else {
                System.out.println("Não é possível inserir alvo. Espaço inviável ou cor já utilizada.");
                JOptionPane.showMessageDialog(painelCanvas, "O alvo não foi inserido!");
            }
        }
    }
}
