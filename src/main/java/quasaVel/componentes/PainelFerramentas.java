/*
 * Hosts the five tool panels, all built over the same Canvas, in a CardLayout container under a
 * close button. Each mostrar method makes exactly one tool panel visible and shows this holder,
 * and ocultarPainelFerramentas hides the holder and every tool panel. Which card appears is
 * decided by setVisible on each panel, not by CardLayout.show or the card names.
 */
package quasaVel.componentes;

import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.jvnet.substance.skin.SubstanceAutumnLookAndFeel;

public class PainelFerramentas extends MeuPainel {

    /**
     * Package-visible and replaceable through the setters, but a setter only changes the
     * reference: the card container keeps the panel added in the constructor, and the mostrar
     * methods then toggle the new object.
     */
    PainelFerramentaAgentes painelFerramentaAgentes = null;
    PainelFerramentaSimulacao painelFerramentaSimulacao = null;
    PainelFerramentaAmbiente painelFerramentaAmbiente = null;
    PainelFerramentaAlvos painelFerramentaAlvos = null;
    PainelFerramentaObstaculos painelFerramentaObstaculos = null;

    /** Creates new form PainelFerramentas */
    public PainelFerramentas(Canvas canvas) {

        // Sets the Substance Autumn look globally through UIManager before initComponents and
        // before the five tool panels are created, so all of them pick it up.
        mudarLookAndFeel();
        initComponents();
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        painelFerramentaAgentes = new PainelFerramentaAgentes(canvas);
        painelFerramentaSimulacao = new PainelFerramentaSimulacao(canvas);
        painelFerramentaAmbiente = new PainelFerramentaAmbiente(canvas);
        painelFerramentaAlvos = new PainelFerramentaAlvos(canvas);
        painelFerramentaObstaculos = new PainelFerramentaObstaculos(canvas);

        // CardLayout leaves only the first added card visible, so the agents panel shows until a
        // mostrar method is called; the names "card1" to "card5" are not used elsewhere here.
        painelConteiner.add(painelFerramentaAgentes, "card1");
        painelConteiner.add(painelFerramentaSimulacao, "card2");
        painelConteiner.add(painelFerramentaAmbiente, "card3");
        painelConteiner.add(painelFerramentaAlvos, "card4");
        painelConteiner.add(painelFerramentaObstaculos, "card5");
    }

    /**
     * Only UnsupportedLookAndFeelException is caught; its stack trace is printed and the current
     * look stays in effect.
     */
    public void mudarLookAndFeel() {
        try {
            UIManager.setLookAndFeel(new SubstanceAutumnLookAndFeel());
        } catch (UnsupportedLookAndFeelException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the other four panels explicitly because several cards left visible at once would
     * overlap in the same CardLayout area.
     */
    public void mostrarFerramentaAgente() {
        painelFerramentaAgentes.setVisible(true);
        painelFerramentaSimulacao.setVisible(false);
        painelFerramentaAmbiente.setVisible(false);
        painelFerramentaAlvos.setVisible(false);
        painelFerramentaObstaculos.setVisible(false);
        this.setVisible(true);
    }

    public void mostrarFerramentaAmbiente() {
        painelFerramentaAgentes.setVisible(false);
        painelFerramentaSimulacao.setVisible(false);
        painelFerramentaAmbiente.setVisible(true);
        painelFerramentaAlvos.setVisible(false);
        painelFerramentaObstaculos.setVisible(false);
        this.setVisible(true);
    }

    public void mostrarFerramentaSimulacao() {
        painelFerramentaAgentes.setVisible(false);
        painelFerramentaSimulacao.setVisible(true);
        painelFerramentaAmbiente.setVisible(false);
        painelFerramentaAlvos.setVisible(false);
        painelFerramentaObstaculos.setVisible(false);
        this.setVisible(true);
    }

    public void mostrarFerramentaAlvos() {
        painelFerramentaAgentes.setVisible(false);
        painelFerramentaSimulacao.setVisible(false);
        painelFerramentaAmbiente.setVisible(false);
        painelFerramentaAlvos.setVisible(true);
        painelFerramentaObstaculos.setVisible(false);

        this.setVisible(true);
    }

    public void mostrarFerramentaObstaculos() {
        painelFerramentaAgentes.setVisible(false);
        painelFerramentaSimulacao.setVisible(false);
        painelFerramentaAmbiente.setVisible(false);
        painelFerramentaAlvos.setVisible(false);
        painelFerramentaObstaculos.setVisible(true);

        this.setVisible(true);
    }

    /**
     * Hides the holder first, then clears every tool panel so that no stale card is visible when a
     * mostrar method shows the holder again.
     */
    public void ocultarPainelFerramentas() {
        this.setVisible(false);
        painelFerramentaAgentes.setVisible(false);
        painelFerramentaSimulacao.setVisible(false);
        painelFerramentaAmbiente.setVisible(false);
        painelFerramentaAlvos.setVisible(false);
        painelFerramentaObstaculos.setVisible(false);
    }

    /**
     * BorderLayout puts the close button at the top and the card container in the center; the
     * container's 146-pixel preferred width and zero height let the layout stretch it.
     */
    private void initComponents() {

        bt_Fechar = new javax.swing.JButton();
        painelConteiner = new MeuPainel();


        setPreferredSize(new Dimension(200, 300));
        setLayout(new java.awt.BorderLayout());

        bt_Fechar.setForeground(new java.awt.Color(0, 0, 1));
        bt_Fechar.setText("Fechar Painel");
        bt_Fechar.setIconTextGap(0);
        bt_Fechar.setMargin(new java.awt.Insets(1, 1, 1, 1));
        bt_Fechar.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bt_FecharActionPerformed(evt);
            }
        });
        add(bt_Fechar, java.awt.BorderLayout.NORTH);

        painelConteiner.setPreferredSize(new java.awt.Dimension(146, 0));
        painelConteiner.setLayout(new java.awt.CardLayout());
        add(painelConteiner, java.awt.BorderLayout.CENTER);

    }

    private void bt_FecharActionPerformed(java.awt.event.ActionEvent evt) {
        ocultarPainelFerramentas();
    }

    /**
     * Preview entry point built with no canvas; the tool panels receive null, so only the layout
     * can be examined.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                JFrame frame = new JFrame();
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                PainelFerramentas panel = new PainelFerramentas(null);
                panel.setVisible(true);
                frame.setContentPane(panel);
                frame.setVisible(true);
                frame.pack();
            }
        });
    }

    /**
     * Gives callers direct access to a tool panel, for example to reach its controls from outside.
     */
    public PainelFerramentaAgentes getPainelFerramentaAgentes() {
        return painelFerramentaAgentes;
    }

    public void setPainelFerramentaAgentes(PainelFerramentaAgentes painelFerramentaAgentes) {
        this.painelFerramentaAgentes = painelFerramentaAgentes;
    }

    public PainelFerramentaAmbiente getPainelFerramentaAmbiente() {
        return painelFerramentaAmbiente;
    }

    public void setPainelFerramentaAmbiente(PainelFerramentaAmbiente painelFerramentaAmbiente) {
        this.painelFerramentaAmbiente = painelFerramentaAmbiente;
    }

    public PainelFerramentaSimulacao getPainelFerramentaSimulacao() {
        return painelFerramentaSimulacao;
    }

    public void setPainelFerramentaSimulacao(PainelFerramentaSimulacao painelFerramentaSimulacao) {
        this.painelFerramentaSimulacao = painelFerramentaSimulacao;
    }

    public PainelFerramentaAlvos getPainelFerramentaAlvos() {
        return painelFerramentaAlvos;
    }

    public void setPainelFerramentaAlvos(PainelFerramentaAlvos painelFerramentaAlvos) {
        this.painelFerramentaAlvos = painelFerramentaAlvos;
    }

    public PainelFerramentaObstaculos getPainelFerramentaObstaculos() {
        return painelFerramentaObstaculos;
    }

    public void setPainelFerramentaObstaculos(PainelFerramentaObstaculos painelFerramentaObstaculos) {
        this.painelFerramentaObstaculos = painelFerramentaObstaculos;
    }
    private javax.swing.JButton bt_Fechar;
    private javax.swing.JPanel painelConteiner;
}
