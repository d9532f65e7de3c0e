package quasaVel.ferramentas;

import quasaVel.componentes.PainelFerramentaSimulacao;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

/**
 * Tool installed while the simulation panel is shown. Like FerramentaNula it does nothing on the
 * canvas; it only keeps its panel.
 */
public class FerramentaSimulacao extends Ferramenta {

    private Cursor cursor;
    private PainelFerramentaSimulacao painel;

    public FerramentaSimulacao(PainelFerramentaSimulacao painel) {
        this.cursor = new Cursor(Cursor.DEFAULT_CURSOR);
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
}
