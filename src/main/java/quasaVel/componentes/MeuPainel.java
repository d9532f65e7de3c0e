package quasaVel.componentes;

import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.jvnet.substance.skin.SubstanceAutumnLookAndFeel;

/**
 * Painel base de todos os paineis de ferramentas. mudarLookAndFeel aplica o look and feel
 * Substance Autumn antes que os componentes de cada painel sejam criados.
 */
public class MeuPainel extends JPanel {

    public void mudarLookAndFeel() {
        try {
            UIManager.setLookAndFeel(new SubstanceAutumnLookAndFeel());
        } catch (UnsupportedLookAndFeelException e) {
            e.printStackTrace();
        }
    }
}
