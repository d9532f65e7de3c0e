/*
 * Mouse tool that inspects targets. A left press converts the click to metres with Y flipped and
 * looks up a target at that position in the search space's target set. A target that is found has
 * its id, rounded position, size, RGBA colour and active flag shown in the target panel. Otherwise
 * the panel is left as it was. A non-left press switches the canvas to the null tool.
 */
package quasaVel.ferramentas;

import algoritmo.Alvo;
import algoritmo.ConjuntoDeAlvos;
import algoritmo.EspacoDeBusca;

import quasaVel.componentes.Canvas;
import quasaVel.componentes.PainelFerramentaAlvos;

import auxiliar.Conversor;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

public class FerramentaSelecionarAlvo extends Ferramenta {

    private Cursor cursor;
    private PainelFerramentaAlvos painelFerramenta;
    private Canvas painelCanvas;

    public FerramentaSelecionarAlvo(PainelFerramentaAlvos painel) {
        // The hand cursor distinguishes selection from the insertion tool, which uses the default
        // cursor.
        this.cursor = new Cursor(Cursor.HAND_CURSOR);
        this.painelFerramenta = painel;
    }

    @Override
    public Cursor getCursor() {
        return cursor;
    }

    @Override
    public void mousePressed(MouseEvent e) {

        int posicaoXAlvo = e.getX();
        int posicaoYAlvo = e.getY();

        if (SwingUtilities.isLeftMouseButton(e)) {
            EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
            ConjuntoDeAlvos alvos = espacoDeBusca.getAlvos();
            painelCanvas = (Canvas) e.getSource();

            //Conversão de posicaoY de canvas -> metros
            int posicaoYAlvoInvertida = Math.abs(posicaoYAlvo - painelCanvas.getHeight());
            // Y is flipped to count from the bottom. With height 400, y=10 becomes 390, and this
            // is then scaled to the search space limits.
            double posicao[] = Conversor.converterEscalaCanvasParaEscalaMetro(posicaoXAlvo,
                    posicaoYAlvoInvertida,
                    painelCanvas.getWidth(),
                    painelCanvas.getHeight(),
                    espacoDeBusca.getLimiteMaxCoordX(),
                    espacoDeBusca.getLimiteMaxCoordY());

            // A null return means no target is at this point, and the panel fields stay unchanged.
            Alvo alvo = alvos.buscarAlvo(posicao);

            if (alvo != null) {
                painelFerramenta.getTf_ID().setText("" + alvo.getId());
                painelFerramenta.getTf_Posicao().setText("(" + (int) Math.round(alvo.getPosicao()[0]) + "," + (int) Math.round(alvo.getPosicao()[1]) + ")");
                // Size is shown unrounded, while position is rounded to whole metres.
                painelFerramenta.getTf_Tamanho().setText("(" + alvo.getTamanho()[0] + "," + alvo.getTamanho()[1] + ")");
                painelFerramenta.getTf_CorTextura().setText("(" + alvo.getCorTextura().getRed() + "," + alvo.getCorTextura().getGreen() + "," + alvo.getCorTextura().getBlue() + "," + alvo.getCorTextura().getAlpha() + ")");//getRGB() para visualizar rgb
                // The checkbox mirrors the target's active flag, which insertion sets to true.
                painelFerramenta.getChb_AlvoAtivo().setSelected(alvo.isAtivo());
            }

        } else {
            painelCanvas = (Canvas) e.getSource();
            // Any non-left press leaves selection mode by installing the null tool.
            painelCanvas.mudarFerramenta(new FerramentaNula(null));
        }

    }

    @Override
    public void mouseDragged(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }
}
