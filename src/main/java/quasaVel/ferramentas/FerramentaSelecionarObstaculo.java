/*
 * Mouse tool for the obstacle canvas that shows the details of a clicked obstacle. A left click
 * turns the pixel point into metre coordinates of the shared search space, looks up the obstacle
 * there and copies its id, position, size, repulsion radius and active flag into the obstacle tool
 * panel. It then has the canvas paint that obstacle's repulsion area. Any other button switches
 * the canvas to a null tool.
 */
package quasaVel.ferramentas;

import algoritmo.ConjuntoDeObstaculos;
import algoritmo.EspacoDeBusca;
import algoritmo.Obstaculo;

import quasaVel.componentes.Canvas;
import quasaVel.componentes.PainelFerramentaObstaculos;

import auxiliar.Conversor;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

public class FerramentaSelecionarObstaculo extends Ferramenta{

    private Cursor cursor;
    private PainelFerramentaObstaculos painelFerramenta;
    /**
     * Set from the event source on each press, not in the constructor.
     */
    private Canvas painelCanvas;

    public FerramentaSelecionarObstaculo(PainelFerramentaObstaculos painel){
    
        this.cursor = new Cursor(Cursor.HAND_CURSOR);
        this.painelFerramenta = painel;
    }

    @Override
    public Cursor getCursor() {
        return this.cursor;
    }

    @Override
    public void mousePressed(MouseEvent e) {

        int posicaoXObstaculo = e.getX();
        int posicaoYObstaculo = e.getY();

        if(SwingUtilities.isLeftMouseButton(e)){
            EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
            ConjuntoDeObstaculos obstaculos = espacoDeBusca.getObstaculos();

            this.painelCanvas = (Canvas) e.getSource();
            // Canvas pixel y grows downward, so subtracting from the height puts y=0 at the
            // bottom, e.g. y=10 on a 400-pixel canvas gives |10-400| = 390.
            int posicaoYObstaculoInvertida = Math.abs( posicaoYObstaculo - this.painelCanvas.getHeight() );
            double posicao[] = Conversor.converterEscalaCanvasParaEscalaMetro
                                         (posicaoXObstaculo, posicaoYObstaculoInvertida, this.painelCanvas.getWidth(),
                                          this.painelCanvas.getHeight(), espacoDeBusca.getLimiteMaxCoordX(), espacoDeBusca.getLimiteMaxCoordY());

            // Yields null when no obstacle covers the point, and then the panel and canvas are
            // left unchanged.
            Obstaculo obstaculo = obstaculos.buscarObstaculo(posicao);
            
            if(obstaculo!=null){

                this.painelFerramenta.getTf_ID().setText(""+obstaculo.getId());
                // Position is rounded to whole numbers for display, e.g. (3.6, 2.2) shows as
                // (4,2).
                this.painelFerramenta.getTf_Posicao().setText("("+ (int) Math.round(obstaculo.getPosicao()[0]) +","+ (int) Math.round(obstaculo.getPosicao()[1]) +")");
                this.painelFerramenta.getTf_Tamanho().setText("("+ obstaculo.getTamanho()[0] +","+ obstaculo.getTamanho()[1] +")");
                this.painelFerramenta.getTf_RaioRepulsao().setText(""+obstaculo.getRaioAreaRepulsao());
                this.painelFerramenta.getChb_ObstaculoAtivo().setSelected(obstaculo.isAtivo());
                this.painelCanvas.pintarAreaRepulsaoDoObstaculo(obstaculo, null);
            }
        }
        else{

            this.painelCanvas = (Canvas) e.getSource();
            // A non-left click drops this tool by giving the canvas a new null tool.
            this.painelCanvas.mudarFerramenta(new FerramentaNula(null));
        }
    }

    /*
     * Método responsável por receber o evento da movimentação do mouse com o botão pressionado y, x cordenadas do painel.
     */
    @Override
    public void mouseDragged(MouseEvent e) {
    }

    /*
     * Método acionado quando qualquer botão do mouse for solto.
     */
    @Override
    public void mouseReleased(MouseEvent e) {
    }
}
