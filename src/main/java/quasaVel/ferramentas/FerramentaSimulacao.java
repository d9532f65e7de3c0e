package quasaVel.ferramentas;

import quasaVel.componentes.PainelFerramentaSimulacao;

import java.awt.Cursor;

/**
 * Tool installed while the simulation panel is shown. Like FerramentaNula it does nothing on the
 * canvas (Ferramenta's mouse handlers are empty); it only keeps its panel.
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
}
