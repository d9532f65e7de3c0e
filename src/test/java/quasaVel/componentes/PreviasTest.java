package quasaVel.componentes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import algoritmo.EspacoDeBusca;

import quasaVel.Gui;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class PreviasTest {

    interface Previa {
        void main(String[] args) throws Exception;
    }

    /** Roda o main de uma previa e devolve a classe do painel da janela que ele abriu. */
    static Class<?> abrir(Previa previa) throws Exception {
        List<Frame> antes = new ArrayList<Frame>(Arrays.asList(Frame.getFrames()));
        Gui.naEdt(() -> previa.main(null));
        Gui.naEdt(() -> { });
        Class<?> painel = null;
        for (Frame frame : Frame.getFrames()) {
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

        List<Object> mensagens = Gui.fechandoDialogos(() -> Gui.naEdt(() -> OptionPaneMultiple.main(null)));
        assertEquals(1, mensagens.size());
        assertTrue(((Object[]) mensagens.get(0))[1] instanceof javax.swing.JTextField);
    }
}
