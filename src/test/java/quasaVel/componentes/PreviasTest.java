/*
 * Runs the static main of each panel's preview and checks which panel class each opened window
 * shows. abrir compares the frame list before and after main to find new frames, then disposes of
 * them. The Canvas preview reassigns the search space's canvas, so the test restores the program's
 * canvas in a finally block. A second test dismisses the bounds input dialog with Escape from a
 * Swing timer and clicks the line button of a drawing panel built without a parent.
 */
package quasaVel.componentes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import algoritmo.EspacoDeBusca;

import quasaVel.Gui;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;

class PreviasTest {

    /**
     * Gives each preview's static main a common shape, so it can be passed as a method reference.
     * Declaring throws Exception lets a lambda call it inside Gui.naEdt.
     */
    interface Previa {
        void main(String[] args) throws Exception;
    }

    /** Roda o main de uma previa e devolve a classe do painel da janela que ele abriu. */
    static Class<?> abrir(Previa previa) throws Exception {
        // Frames that existed before are recorded, so only windows the preview opens are examined.
        List<Frame> antes = new ArrayList<Frame>(Arrays.asList(Frame.getFrames()));
        Gui.naEdt(() -> previa.main(null));
        // An empty event-thread task runs after anything main queued on that thread, so its window
        // is showing before the frames are scanned.
        Gui.naEdt(() -> { });
        Class<?> painel = null;
        for (Frame frame : Frame.getFrames()) {
            // Each new showing frame is disposed after its content pane class is read. If several
            // appear, the last one wins; if none appears, null is returned.
            if (!antes.contains(frame) && frame.isShowing()) {
                painel = ((JFrame) frame).getContentPane().getClass();
                frame.dispose();
            }
        }
        return painel;
    }

    @Test
    void cadaPreviaAbreOSeuPainel() throws Exception {
        EspacoDeBusca espaco = Gui.espacoLimpo();
        Canvas canvasDoPrograma = espaco.getCanvas();
        try {
            // The Canvas preview replaces the space's canvas, so the program's canvas is put back
            // even if the assertion fails.
            assertEquals(Canvas.class, abrir(Canvas::main));
        } finally {
            // A previa do Canvas registra o seu canvas no espaco de busca.
            espaco.setCanvas(canvasDoPrograma);
        }
        assertEquals(PainelFerramentas.class, abrir(PainelFerramentas::main));
        assertEquals(PainelCores.class, abrir(PainelCores::main));
        assertEquals(PainelFerramentasDesenho.class, abrir(PainelFerramentasDesenho::main));
        assertEquals(PainelFerramentaAmbiente.class, abrir(PainelFerramentaAmbiente::main));
        assertEquals(PainelFerramentaAgentes.class, abrir(PainelFerramentaAgentes::main));
        assertEquals(PainelFerramentaSimulacao.class, abrir(PainelFerramentaSimulacao::main));

        // OptionPaneMultiple's preview shows exactly one dialog, whose message is an array with a
        // JTextField at index 1.
        List<Object> mensagens = Gui.fechandoDialogos(() -> Gui.naEdt(() -> OptionPaneMultiple.main(null)));
        assertEquals(1, mensagens.size());
        assertTrue(((Object[]) mensagens.get(0))[1] instanceof javax.swing.JTextField);
    }

    @Test
    void escNosLimitesELinhaSemPainelPaiNaoFalham() throws Exception {
        Gui.programa();
        // Esc fecha o dialogo dos limites do espaco de busca: a resposta e null.
        Timer esc = new Timer(100, e -> {
            for (Window janela : Window.getWindows()) {
                if (janela instanceof JDialog && janela.isShowing()) {
                    Component campo = ((JDialog) janela).getContentPane().getComponent(0);
                    campo.dispatchEvent(new KeyEvent(campo, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                            KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
                }
            }
        });
        esc.start();
        try {
            // Closing with Escape makes showInputDialog return null.
            Gui.naEdt(() -> assertNull(new OptionPaneMultiple().showInputDialog("10", "10")));
        } finally {
            // Stopped in finally so it cannot send Escape to dialogs opened by later tests.
            esc.stop();
        }

        // Na previa das ferramentas de desenho, sem painel pai, o botao da linha nao tem canvas.
        Gui.naEdt(() -> ((JButton) Gui.campo(new PainelFerramentasDesenho(null), "bt_Linha")).doClick());
    }
}
