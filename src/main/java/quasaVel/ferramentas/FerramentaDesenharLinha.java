package quasaVel.ferramentas;

import quasaVel.componentes.Canvas;
import quasaVel.componentes.PainelFerramentaAmbiente;

import auxiliar.Conversor;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

/**
 * Line tool. A press stores the start point and opens a Graphics2D on both canvas images; a
 * release only acts when a drag happened in between.
 */
public class FerramentaDesenharLinha extends Ferramenta
{
    private BufferedImage imagemPrincipal;
    private BufferedImage imagemAmbiente;
    private Graphics2D g2DPrincipal;
    private Graphics2D g2DAmbiente;    
    private Canvas painelCanvas;
    private Cursor cursor;
    private PainelFerramentaAmbiente painelFerramenta;    
    public boolean dragged = false;
    public int pontoInicialX = 0;
    public int pontoInicialY = 0;
    public int pontoAnteriorX = 0;
    public int pontoAnteriorY = 0;
    private Stroke strokeLinha;
    
    public FerramentaDesenharLinha(PainelFerramentaAmbiente painel) {
        this.cursor = new Cursor(Cursor.CROSSHAIR_CURSOR);
        this.painelFerramenta = painel;
    }
    
    public PainelFerramentaAmbiente getPainel() {
        return painelFerramenta;
    }

    public void setPainel(PainelFerramentaAmbiente painel) {
        this.painelFerramenta = painel;
    }

    @Override
    public Cursor getCursor() {
        return this.cursor;
    }            
    
    @Override
    public void mousePressed(MouseEvent e) {
        dragged = false;
        // The event source is taken to be a Canvas; any other source throws ClassCastException.
        painelCanvas = (Canvas) e.getSource();
        //obtem a imagem principal que esta no canvas (imagem presente na base de dados).
        imagemPrincipal = painelCanvas.getImagemPrincipal();
        //obtem a imagem auxiliar que esta no canvas.
        imagemAmbiente = painelCanvas.getImagemAmbiente();
        //manda desenhar em ambas imagens.        
        g2DPrincipal = imagemPrincipal.createGraphics();                
        g2DAmbiente = imagemAmbiente.createGraphics();        
        //seta as imagens a serem usadas pelo canvas.
        painelCanvas.setImagemPrincipal(imagemPrincipal);
        painelCanvas.setImagemAmbiente(imagemAmbiente);        
        //salva x e y iniciais em uma variavel global com a posicao do clique do usuario
        pontoInicialX = e.getX();
        pontoInicialY = e.getY();                
        // Each press creates fresh Graphics2D objects for both images and paints them blue.
        g2DPrincipal.setPaint(Color.BLUE);
        g2DAmbiente.setPaint(Color.BLUE);
    }
    
    @Override
    public void mouseDragged(MouseEvent e) {
        // Only marks that a drag happened; nothing is drawn while the mouse moves.
        dragged = true;                
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
        if (dragged) {
            //a funcao usa o X e Y de ambos tamanhos do canvas e x e y da imagem pra converter a posicao
            int[] pontoInicial = Conversor.converterEscalaCanvasParaEscalaImagem(pontoInicialX, pontoInicialY,
                    painelCanvas.getWidth(), painelCanvas.getHeight(),
                    imagemPrincipal.getWidth(), imagemPrincipal.getHeight());
            int[] pontoFinal = Conversor.converterEscalaCanvasParaEscalaImagem(e.getX(),  e.getY(),
                    painelCanvas.getWidth(), painelCanvas.getHeight(),
                    imagemPrincipal.getWidth(), imagemPrincipal.getHeight());
            //desenha a linha do clique ate onde o mouse foi solto, em ambas imagens.
            g2DPrincipal.drawLine(pontoInicial[0], pontoInicial[1], pontoFinal[0], pontoFinal[1]);
            g2DAmbiente.drawLine(pontoInicial[0], pontoInicial[1], pontoFinal[0], pontoFinal[1]);
            painelCanvas.repaint();
            // Reset so a later click without a drag does not repaint.
            dragged = false;
        }
    }
}
