/*
 * Builds a small titled Swing panel holding three 28x28 icon buttons, a slider and a "10 px"
 * label, all placed by absolute bounds. Each button first calls mudarFerramentaPrincipal, which
 * takes the canvas from the parent panel and switches that canvas's main tool according to the
 * parent's runtime type. The line button then also adds the line tool, built once at construction,
 * to that canvas as a drawing tool. The handlers share painelCanvas, which stays null until a
 * button is pressed under a PainelFerramentaAlvos or PainelFerramentaAmbiente parent. The slider
 * and label get no listeners here.
 */
package quasaVel.componentes;

import quasaVel.ferramentas.FerramentaDesenharLinha;
import quasaVel.ferramentas.FerramentaNula;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.border.TitledBorder;

public class PainelFerramentasDesenho extends MeuPainel 
{
    /**
     * May be null, as main passes; its runtime type picks the branch taken in
     * mudarFerramentaPrincipal.
     */
    private MeuPainel painelPai = null;    
    /**
     * Assigned only inside mudarFerramentaPrincipal and overwritten on each button press under a
     * known parent type.
     */
    private Canvas painelCanvas = null;    
    private FerramentaDesenharLinha ferramentaDesenharLinha = null;
    
    public PainelFerramentasDesenho(MeuPainel painelPai) 
    {
        super.mudarLookAndFeel();
        initComponents();
        this.painelPai = painelPai;
        // Runs after painelPai is assigned because inicializarListeners reads it; called earlier,
        // the line tool would always get a null environment panel.
        this.inicializarListeners();
    }

    private void inicializarListeners() 
    {
        // The line tool keeps an environment panel; under any other parent it gets null.
        PainelFerramentaAmbiente painelAmbiente = (painelPai instanceof PainelFerramentaAmbiente) ? (PainelFerramentaAmbiente) painelPai : null;
        ferramentaDesenharLinha = new FerramentaDesenharLinha(painelAmbiente);
    }
    
    private void initComponents() {

        bt_Linha = new MyJButton();
        bt_Pincel1 = new MyJButton();
        bt_Retangulo1 = new MyJButton();
        jSlider1 = new javax.swing.JSlider();
        jLabel1 = new javax.swing.JLabel();

        setBorder(BorderFactory.createTitledBorder(null, "Ferramentas de desenho", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11), new Color(0, 0, 0)));
        setPreferredSize(new Dimension(150, 100));
        // With a null layout nothing is sized automatically, so each component below appears only
        // through its explicit setBounds call.
        setLayout(null);

        bt_Linha.setIcon(new ImageIcon(getClass().getResource("/imagens/IconeLinha.gif")));
        bt_Linha.setIconTextGap(0);
        bt_Linha.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                bt_LinhaActionPerformed(evt);
            }
        });
        add(bt_Linha);
        bt_Linha.setBounds(70, 20, 28, 28);

        bt_Pincel1.setIcon(new ImageIcon(getClass().getResource("/imagens/IconePincel.gif")));
        bt_Pincel1.setIconTextGap(0);
        bt_Pincel1.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                bt_Pincel1ActionPerformed(evt);
            }
        });
        add(bt_Pincel1);
        // Brush sits first at x=10; with rectangle at 40 and line at 70, each 28 px wide button
        // leaves a 2 px gap to the next.
        bt_Pincel1.setBounds(10, 20, 28, 28);

        bt_Retangulo1.setIcon(new ImageIcon(getClass().getResource("/imagens/IconeRetangulo.gif")));
        bt_Retangulo1.setIconTextGap(0);
        bt_Retangulo1.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                bt_Retangulo1ActionPerformed(evt);
            }
        });
        add(bt_Retangulo1);
        bt_Retangulo1.setBounds(40, 20, 28, 28);
        add(jSlider1);
        jSlider1.setBounds(10, 80, 100, 25);

        jLabel1.setText("10 px");
        add(jLabel1);
        jLabel1.setBounds(110, 80, 30, 30);
    }

    private void bt_LinhaActionPerformed(ActionEvent evt) {                                
        // This must run first, because it is what sets the painelCanvas used on the next line. With
        // no parent panel, as in main, there is no canvas to draw on.
        mudarFerramentaPrincipal();
        if (painelCanvas != null) {
            painelCanvas.adicionarFerramentaDeDesenho(this.ferramentaDesenharLinha);
        }
    }                                       

    /**
     * Brush and rectangle only switch the main tool; unlike the line button they add no drawing
     * tool to the canvas.
     */
    private void bt_Pincel1ActionPerformed(ActionEvent evt) {                                           
        mudarFerramentaPrincipal();
    }                                          

    private void bt_Retangulo1ActionPerformed(ActionEvent evt) {                                              
        mudarFerramentaPrincipal();        
    }                                             
    
    /**
     * Under PainelFerramentaAlvos the insert-target tool takes the colour currently selected in
     * the parent's colour panel, is marked to run alongside drawing tools, and becomes the canvas
     * tool. Under PainelFerramentaAmbiente the canvas gets a new FerramentaNula. Any other parent,
     * null included, changes nothing and leaves painelCanvas as it was.
     */
    private void mudarFerramentaPrincipal() {        
        if (painelPai instanceof PainelFerramentaAlvos) 
        {
            PainelFerramentaAlvos painelFerramentaAlvos = (PainelFerramentaAlvos)painelPai;
            PainelCores painelCores = (PainelCores)painelFerramentaAlvos.getPainelCores();
            painelCanvas = painelFerramentaAlvos.getCanvas();                        
            // Colour and the parallel flag are set on the tool before it is handed to the canvas
            // on the next lines.
            painelFerramentaAlvos.getFerramentaInserirAlvo().setCorTexturaAlvo((Color) painelCores.getCorSelecionada());
            painelFerramentaAlvos.getFerramentaInserirAlvo().setEmParaleloComFerramentasDeDesenho(true);
            painelCanvas.mudarFerramenta(painelFerramentaAlvos.getFerramentaInserirAlvo());            
        } 
        else if (painelPai instanceof PainelFerramentaAmbiente) 
        {
            painelCanvas = ((PainelFerramentaAmbiente)painelPai).getCanvas();
            painelCanvas.mudarFerramenta(new FerramentaNula(null));            
        }
    }                            

    /**
     * Shows the panel alone on the event dispatch thread with a null parent, so its buttons switch
     * no tool and the line button adds nothing.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                javax.swing.JFrame frame = new javax.swing.JFrame();
                PainelFerramentasDesenho panel = new PainelFerramentasDesenho(null);
                panel.setPreferredSize(new Dimension(150, 100));
                panel.setVisible(true);
                frame.setContentPane(panel);
                frame.setVisible(true);
                frame.setSize(new Dimension(150, 300));
                // pack runs after setSize, so the frame ends up sized to the panel's preferred
                // 150x100 plus decorations, not 150x300.
                frame.pack();
            }
        });
    }

    /**
     * Assigned in initComponents, which the constructor calls before anything reads them.
     */
    private javax.swing.JButton bt_Linha;
    private javax.swing.JButton bt_Pincel1;
    private javax.swing.JButton bt_Retangulo1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JSlider jSlider1;

}
