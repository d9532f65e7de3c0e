/*
 * Mouse tool that inspects agents. A left press converts the click to metres with Y flipped and
 * asks the search space's agent set for an agent at that point. If one is found, its id, position,
 * size and polar velocity are written into the agent panel, rounded to whole numbers. When nothing
 * is found the panel keeps its previous contents. A non-left press switches the canvas to the null
 * tool.
 */
package quasaVel.ferramentas;

import algoritmo.Agente;
import algoritmo.ConjuntoDeAgentes;
import algoritmo.EspacoDeBusca;

import quasaVel.componentes.Canvas;
import quasaVel.componentes.PainelFerramentaAgentes;

import auxiliar.Conversor;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

public class FerramentaSelecionarAgente extends Ferramenta {

    private Cursor cursor;
    private PainelFerramentaAgentes painelFerramenta;
    private Canvas painelCanvas;

    public FerramentaSelecionarAgente(PainelFerramentaAgentes painel) {
        // A hand cursor marks this as a picking tool, not a placing one.
        this.cursor = new Cursor(Cursor.HAND_CURSOR);
        this.painelFerramenta = painel;
    }

    @Override
    public Cursor getCursor() {
        return cursor;
    }

    @Override
    public void mousePressed(MouseEvent e) {

        int posicaoXAgente = e.getX();
        int posicaoYAgente = e.getY();

        if (SwingUtilities.isLeftMouseButton(e)) {
            EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
            ConjuntoDeAgentes agentes = espacoDeBusca.getAgentes();
            painelCanvas = (Canvas) e.getSource();

            //Conversão de posicaoY de canvas -> metros
            int posicaoYAgenteInvertida = Math.abs(posicaoYAgente - painelCanvas.getHeight());
            // The click is measured from the canvas bottom. With height 600, y=450 becomes 150,
            // and this is then scaled to metres.
            double posicao[] = Conversor.converterEscalaCanvasParaEscalaMetro(posicaoXAgente,
                    posicaoYAgenteInvertida,
                    painelCanvas.getWidth(),
                    painelCanvas.getHeight(),
                    espacoDeBusca.getLimiteMaxCoordX(),
                    espacoDeBusca.getLimiteMaxCoordY());

            // A null result means no agent was found at the point, and nothing is updated.
            Agente agente = agentes.buscarAgente(posicao);

            if (agente != null) {
                painelFerramenta.getTf_IdAgente().setText("" + agente.getIdAgente());
                painelFerramenta.getTf_Posicao().setText("(" + (int) Math.round(agente.getPosicao()[0]) + "," + (int) Math.round(agente.getPosicao()[1]) + ")");
                // Horizontal and vertical lengths are rounded and shown as a pair.
                painelFerramenta.getTf_TamanhoAgente().setText("(" + (int) Math.round(agente.getComprimentoHorizontal()) + "," + (int) Math.round(agente.getComprimentoVertical()) + ")");
                // The first polar component is rounded as a magnitude, and the second is shown
                // with a degree sign.
                painelFerramenta.getTf_VelocPolar().setText("(" + (int) Math.round(agente.getVelocidadePolar()[0]) + "," + (int) Math.round(agente.getVelocidadePolar()[1]) + "º)");
            }
        } else {
            // Any non-left press leaves selection mode by installing the null tool.
            painelCanvas = (Canvas) e.getSource();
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
