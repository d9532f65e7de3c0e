package quasaVel.ferramentas;

import java.awt.Cursor;

import javax.swing.event.MouseInputAdapter;

/**
 * Base de todas as ferramentas do canvas. O Canvas adiciona a ferramenta como ouvinte de mouse e
 * de movimento do mouse e usa o seu cursor; cada ferramenta sobrescreve os eventos que trata.
 */
public abstract class Ferramenta extends MouseInputAdapter {

    public abstract Cursor getCursor();
}
