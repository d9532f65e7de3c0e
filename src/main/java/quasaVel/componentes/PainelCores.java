/*
 * A small color picker: six fixed-color swatch buttons are placed at absolute coordinates, and
 * clicking one copies its background and icon onto a preview button that holds the current choice.
 * The preview's background is the only selection state. getCorSelecionada reads it, and after each
 * click it is pushed to the parent's target-insertion tool when the parent is a
 * PainelFerramentaAlvos. With any other parent, including null, clicks only update the preview.
 */
package quasaVel.componentes;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Paint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.border.TitledBorder;

public class PainelCores extends MeuPainel {

    /**
     * Owner panel given at construction. It may be null, as in main, and then color changes stay
     * local.
     */
    private MeuPainel painelPai = null;

    private JButton bt_AzulEscuro;
    private JButton bt_Amarelo;
    private JButton bt_CorAtual;
    private JButton bt_Rosa;
    private JButton bt_VerdeClaro;
    private JButton bt_VerdeEscuro;
    private JButton bt_Vermelho;

    public PainelCores(MeuPainel painelPai) {
        mudarLookAndFeel();
        initComponents();
        // Storing the parent after initComponents works because only the click handlers read it,
        // and they cannot fire during construction.
        this.painelPai = painelPai;
    }

    private void initComponents() {
        
        bt_AzulEscuro = new MyJButton();
        bt_Amarelo = new MyJButton();
        bt_Vermelho = new MyJButton();
        bt_VerdeClaro = new MyJButton();
        bt_VerdeEscuro = new MyJButton();
        bt_Rosa = new MyJButton();
        bt_CorAtual = new MyJButton();

        setBorder(BorderFactory.createTitledBorder(null, "Painel de Cores", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11), new Color(0, 0, 0))); // NOI18N
        setPreferredSize(new Dimension(200, 100));
        // With a null layout every child needs explicit bounds below. The swatches form a 3x2 grid
        // of 30x30 cells at x = 10, 40, 70 and y = 20, 50, inside the 200x100 preferred size.
        setLayout(null);

        bt_AzulEscuro.setBackground(new Color(0, 0, 204));
        bt_AzulEscuro.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                bt_AzulEscuroActionPerformed(evt);
            }
        });
        add(bt_AzulEscuro);
        bt_AzulEscuro.setBounds(10, 50, 30, 30);

        bt_Amarelo.setBackground(new Color(255, 255, 0));
        bt_Amarelo.setForeground(new Color(255, 255, 0));
        bt_Amarelo.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                bt_AmareloActionPerformed(evt);
            }
        });
        add(bt_Amarelo);
        bt_Amarelo.setBounds(40, 20, 30, 30);

        bt_Vermelho.setBackground(new Color(255, 0, 0));
        bt_Vermelho.setForeground(new Color(255, 0, 0));
        bt_Vermelho.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                bt_VermelhoActionPerformed(evt);
            }
        });
        add(bt_Vermelho);
        bt_Vermelho.setBounds(10, 20, 30, 30);

        bt_VerdeClaro.setBackground(new Color(51, 255, 102));
        bt_VerdeClaro.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                bt_VerdeClaroActionPerformed(evt);
            }
        });
        add(bt_VerdeClaro);
        bt_VerdeClaro.setBounds(40, 50, 30, 30);

        bt_VerdeEscuro.setBackground(new Color(0, 255, 0));
        bt_VerdeEscuro.setForeground(new Color(0, 255, 0));
        bt_VerdeEscuro.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                bt_VerdeEscuroActionPerformed(evt);
            }
        });
        add(bt_VerdeEscuro);
        bt_VerdeEscuro.setBounds(70, 20, 30, 30);

        bt_Rosa.setBackground(new Color(255, 0, 255));
        bt_Rosa.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                bt_RosaActionPerformed(evt);
            }
        });
        add(bt_Rosa);
        bt_Rosa.setBounds(70, 50, 30, 30);
        // The preview sits right of the grid at x = 100 and spans y 30 to 70, so it is centered on
        // the two rows that span 20 to 80. It has no border painted and no action listener, so
        // clicking it changes nothing.
        bt_CorAtual.setBorderPainted(false);
        bt_CorAtual.setOpaque(false);
        add(bt_CorAtual);
        bt_CorAtual.setBounds(100, 30, 33, 40);

    }

    /**
     * Each swatch handler copies the swatch's background and icon to the preview first, so
     * mudarCorAlvoFerramentaInserirAlvo reads the new color from the preview. Swapping the order
     * would forward the previous color.
     */
    private void bt_AmareloActionPerformed(ActionEvent evt) {

        bt_CorAtual.setBackground(bt_Amarelo.getBackground());
        bt_CorAtual.setIcon(bt_Amarelo.getIcon());

        mudarCorAlvoFerramentaInserirAlvo();
    }

    private void bt_VermelhoActionPerformed(ActionEvent evt) {

        bt_CorAtual.setBackground(bt_Vermelho.getBackground());
        bt_CorAtual.setIcon(bt_Vermelho.getIcon());

        mudarCorAlvoFerramentaInserirAlvo();
    }

    private void bt_VerdeEscuroActionPerformed(ActionEvent evt) {

        bt_CorAtual.setBackground(bt_VerdeEscuro.getBackground());
        bt_CorAtual.setIcon(bt_VerdeEscuro.getIcon());

        mudarCorAlvoFerramentaInserirAlvo();
    }

    private void bt_RosaActionPerformed(ActionEvent evt) {

        bt_CorAtual.setBackground(bt_Rosa.getBackground());
        bt_CorAtual.setIcon(bt_Rosa.getIcon());

        mudarCorAlvoFerramentaInserirAlvo();
    }

    private void bt_AzulEscuroActionPerformed(ActionEvent evt) {

        bt_CorAtual.setBackground(bt_AzulEscuro.getBackground());
        bt_CorAtual.setIcon(bt_AzulEscuro.getIcon());

        mudarCorAlvoFerramentaInserirAlvo();
    }

    private void bt_VerdeClaroActionPerformed(ActionEvent evt) {

        bt_CorAtual.setBackground(bt_VerdeClaro.getBackground());
        bt_CorAtual.setIcon(bt_VerdeClaro.getIcon());

        mudarCorAlvoFerramentaInserirAlvo();
    }

    /**
     * Returns the preview's background. Before any swatch is clicked, this is the background the
     * button was created with, not one of the six colors.
     */
    public Paint getCorSelecionada() {
        return bt_CorAtual.getBackground();
    }


    private void mudarCorAlvoFerramentaInserirAlvo() {
        // instanceof is false for null, so a panel with no parent skips the update instead of
        // throwing.
        if(painelPai instanceof PainelFerramentaAlvos) {
            PainelFerramentaAlvos painelFerramentaAlvos = (PainelFerramentaAlvos) painelPai;
            // Passes the preview's background, which the handler just set from the clicked swatch;
            // for example, a click on the red button sends Color(255, 0, 0).
            painelFerramentaAlvos.getFerramentaInserirAlvo().setCorTexturaAlvo(bt_CorAtual.getBackground());
        }
    }

    //Main Method
    public static void main(String[] args) {
        // Standalone run: builds the panel on the event dispatch thread with a null parent, so
        // clicks only change the preview color.
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                JFrame frame = new JFrame();
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

                PainelCores panel = new PainelCores(null);
                panel.setVisible(true);
                frame.setContentPane(panel);

                frame.setVisible(true);
                frame.pack();
            }
        });
    }
}
