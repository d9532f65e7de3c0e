/*
 * Idle tool that the other tools put on the canvas after a non-left press. Press, drag and release
 * do nothing here. Mouse movement takes the pointer, flips its Y to be measured from the canvas
 * bottom, and runs the canvas-to-metre conversion against the search space limits.
 */
package quasaVel.ferramentas;

import algoritmo.EspacoDeBusca;

import quasaVel.componentes.Canvas;

import auxiliar.Conversor;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

public class FerramentaNula extends Ferramenta {

    private Cursor cursor;
    /**
     * Every caller in the tools shown here passes null for this container.
     */
    private Container painel;
    private Canvas painelCanvas;

    public FerramentaNula(Container painel) {
        this.cursor = new Cursor(Cursor.DEFAULT_CURSOR);
        this.painel = painel;
    }

    public Container getPainel() {
        return painel;
    }

    public void setPainel(Container painel) {
        this.painel = painel;
    }

    @Override
    public Cursor getCursor() {
        return cursor;
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseDragged(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseMoved(MouseEvent e) {

        // Each move takes its canvas from the event rather than from a stored reference.
        painelCanvas = (Canvas) e.getSource();
        int posicaoX = e.getX();
        int posicaoY = e.getY();

        //Conversão de posicaoY de canvas -> metros
        int posicaoYInvertida = Math.abs(posicaoY - painelCanvas.getHeight());
        EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
        // The same conversion the other tools use. With canvas height 500 and pointer y=120, the
        // flipped Y is 380.
        Conversor.converterEscalaCanvasParaEscalaMetro(posicaoX,
                posicaoYInvertida,
                painelCanvas.getWidth(),
                painelCanvas.getHeight(),
                espacoDeBusca.getLimiteMaxCoordX(),
                espacoDeBusca.getLimiteMaxCoordY());
    }
}
