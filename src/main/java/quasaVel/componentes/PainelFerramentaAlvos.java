/*
 * Builds the target tool panel as a fixed 140 px column: drawing tools, colours, two buttons that
 * pick a target tool, a box with the chosen target's settings and a list of targets. Each button
 * installs one of two tool objects on the canvas through mudarFerramenta. Both tools are built
 * with this panel and reach its text fields, checkbox and list model through the getters. The
 * checkbox writes its state into the target of the EspacoDeBusca singleton whose index is in the
 * ID field. The constructor's order matters: look and feel first, then the components, then the
 * canvas, then the tools.
 */
package quasaVel.componentes;

import algoritmo.ConjuntoDeAlvos;
import algoritmo.EspacoDeBusca;

import quasaVel.ferramentas.FerramentaInserirAlvo;
import quasaVel.ferramentas.FerramentaSelecionarAlvo;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

/**
 * Painel que contem todos os componentes relativos a inserir/gerenciar
 * alvos.
 */
public class PainelFerramentaAlvos extends MeuPainel {

    /**
     * Canvas whose active tool the buttons replace. It is assigned only after initComponents, so
     * anything built inside initComponents that asks for getCanvas while being constructed gets
     * null.
     */
    private Canvas canvas = null;
    //FERRAMENTAS
    private FerramentaInserirAlvo ferramentaInserirAlvo = null;
    /**
     * Both tool fields stay null until inicializarListeners runs, so the button handlers must not
     * fire before the constructor finishes.
     */
    private FerramentaSelecionarAlvo ferramentaSelecionarAlvo = null;

    /**
     * The list displays whatever listModel holds; the model is handed out by getListModel, so code
     * outside the panel adds and removes entries and the JList repaints from the model.
     */
    private JList listaAlvos = null;
    private DefaultListModel listModel = null;

    /**
     * Construtor do JPanel.
     *
     * @param canvas
     */
    public PainelFerramentaAlvos(Canvas canvas) {
        // UIManager's look and feel applies to components created after it is set, so this call
        // has to come before initComponents or the children would keep the previous look.
        super.mudarLookAndFeel();
        initComponents();
        this.canvas = canvas;
        // The tools reach the fields through the getters, so they are created after
        // initComponents.
        inicializarListeners();
    }

    /**
     * Este metodo inicializa todos Listeners(ouvintes/observadores).
     */
    private void inicializarListeners() {
        // Each tool receives this panel, not the canvas; it gets the canvas and fields back
        // through the getters.
        ferramentaInserirAlvo = new FerramentaInserirAlvo(this);
        ferramentaSelecionarAlvo = new FerramentaSelecionarAlvo(this);
    }

    private void initComponents() {
        // Both sub-panels get this panel as their parent reference while canvas is still null.
        pn_FerramentasDesenho = new PainelFerramentasDesenho(this);
        pn_Cores = new PainelCores(this);
        jPanel1 = new JPanel();
        bt_InserirAlvo = new MyJButton();
        bt_SelecionarAlvo = new MyJButton();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        tf_ID = new JTextField();
        tf_Posicao = new JTextField();
        tf_Tamanho = new JTextField();
        tf_CorTextura = new JTextField();
        chb_AlvoAtivo = new JCheckBox();

        // With no layout manager every child is placed by its setBounds, stacked in a 140 px
        // column: drawing tools at y = 0, colours at 100, objects at 190, target settings at 250
        // and the list from 390.
        setLayout(null);

        add(pn_FerramentasDesenho);
        pn_FerramentasDesenho.setBounds(0, 0, 140, 100);

        add(pn_Cores);
        pn_Cores.setBounds(0, 100, 140, 90);

        // <editor-fold defaultstate="collapsed" desc=" JPanel com Objetos e Marcacoes ">
        jPanel1.setBorder(BorderFactory.createTitledBorder(null, "Objetos e Marcações", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11), new Color(0, 0, 0)));
        // jPanel1 also has no layout manager: two 28 px square buttons at x = 10 and x = 40,
        // leaving a 2 px gap, 20 px below the titled border's top.
        jPanel1.setLayout(null);

        // getResource returns null when the image is not on the classpath under /imagens, and
        // ImageIcon then fails with a NullPointerException, so the panel cannot be built without
        // it.
        bt_InserirAlvo.setIcon(new ImageIcon(getClass().getResource("/imagens/IconeAlvoFlexa.gif")));
        bt_InserirAlvo.setToolTipText("Adicionar Alvo");
        bt_InserirAlvo.setIconTextGap(0);
        // The anonymous listener only forwards to the private handler, which keeps the handler
        // logic out of the component setup.
        bt_InserirAlvo.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                bt_InserirAlvoActionPerformed(evt);
            }
        });
        jPanel1.add(bt_InserirAlvo);
        bt_InserirAlvo.setBounds(10, 20, 28, 28);

        bt_SelecionarAlvo.setIcon(new ImageIcon(getClass().getResource("/imagens/IconeSelecionar.gif")));
        bt_SelecionarAlvo.setToolTipText("Selecionar Alvo");
        bt_SelecionarAlvo.setIconTextGap(0);
        bt_SelecionarAlvo.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                bt_SelecionarAlvoActionPerformed(evt);
            }
        });
        jPanel1.add(bt_SelecionarAlvo);
        bt_SelecionarAlvo.setBounds(40, 20, 28, 28);

        add(jPanel1);
        jPanel1.setBounds(0, 190, 140, 60);
        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc=" JPanel com Configuracoes do Alvo ">
        jPanel2.setBorder(BorderFactory.createTitledBorder(null, "Configurações do Alvo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11), new Color(0, 0, 0)));
        jPanel2.setLayout(null);

        jLabel1.setText("ID:");
        jLabel2.setText("Posicao:");
        jLabel3.setText("Tamanho:");
        jLabel4.setText("Cor:");

        // Read-only: the tools write it and the active checkbox parses it as the target index.
        tf_ID.setEditable(false);
        // Initial placeholders: ID 0, position and size as pairs, colour as four values.
        tf_ID.setText("0");
        tf_Posicao.setText("(0,0)");
        tf_Tamanho.setText("(0,0)");
        tf_CorTextura.setText("(0,0,0,0)");

        // Starts selected. A JCheckBox fires its ActionEvent after toggling, so the handler reads
        // the new state with isSelected.
        chb_AlvoAtivo.setSelected(true);
        chb_AlvoAtivo.setText("Alvo Ativo");
        chb_AlvoAtivo.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                chb_AlvoAtivoActionPerformed(evt);
            }
        });

        // Settings rows are 25 px apart (y = 20, 45, 70, 95): labels at x = 8 and 55 wide, fields
        // at x = 63 and 70 wide, ending at 133 inside the 140 px box; the checkbox sits at y =
        // 115, 5 px under the last field.
        jPanel2.add(jLabel1);
        jLabel1.setBounds(8, 20, 55, 20);
        jPanel2.add(tf_ID);
        tf_ID.setBounds(63, 20, 70, 20);
        jPanel2.add(jLabel2);
        jLabel2.setBounds(8, 45, 55, 20);
        jPanel2.add(tf_Posicao);
        tf_Posicao.setBounds(63, 45, 70, 20);
        jPanel2.add(jLabel3);
        jLabel3.setBounds(8, 70, 55, 20);
        jPanel2.add(tf_Tamanho);
        tf_Tamanho.setBounds(63, 70, 70, 20);
        jPanel2.add(jLabel4);
        jLabel4.setBounds(8, 95, 55, 20);
        jPanel2.add(tf_CorTextura);
        tf_CorTextura.setBounds(63, 95, 70, 20);
        jPanel2.add(chb_AlvoAtivo);
        chb_AlvoAtivo.setBounds(8, 115, 125, 20);

        add(jPanel2);
        jPanel2.setBounds(0, 250, 140, 140);
        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc=" Lista de alvos ">
        listModel = new DefaultListModel();
        // setVisibleRowCount only affects the preferred size; with the null layout the visible
        // area is the 99 px height given to the scroll pane below.
        listaAlvos = new JList(listModel);
        listaAlvos.setVisibleRowCount(10);
        listaAlvos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        sp_ListaAlvos = new JScrollPane();
        // The list goes into the scroll pane's viewport, so entries past the visible height scroll
        // instead of being clipped.
        sp_ListaAlvos.getViewport().setView(listaAlvos);
        jLabel5.setForeground(new Color(1, 1, 1));
        jLabel5.setText("Lista de Alvos");

        add(jLabel5);
        jLabel5.setBounds(8, 390, 130, 20);
        add(sp_ListaAlvos);
        sp_ListaAlvos.setBounds(0, 410, 140, 99);
        // </editor-fold>
    }

    /**
     * Target preset: size {20, 20}, placed where the user clicks, not alongside the drawing
     * tools.
     */
    private void bt_InserirAlvoActionPerformed(ActionEvent evt) {
        // A new size array is built on every click rather than reused between clicks.
        double[] tamanhoAlvo = {20, 20};

        ferramentaInserirAlvo.setTamanhoAlvo(tamanhoAlvo);
        ferramentaInserirAlvo.setEmParaleloComFerramentasDeDesenho(false);
        // Requires canvas to be non-null, which holds once the constructor has returned.
        canvas.mudarFerramenta(ferramentaInserirAlvo);
    }

    /**
     * Switches to the selection tool without any preset, unlike the insertion button.
     */
    private void bt_SelecionarAlvoActionPerformed(ActionEvent evt) {
        canvas.mudarFerramenta(ferramentaSelecionarAlvo);
    }

    private void chb_AlvoAtivoActionPerformed(ActionEvent evt) {

        // Skipped while the ID field is empty, leaving the set untouched.
        if (!tf_ID.getText().equalsIgnoreCase("")) {
            EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
            // The set comes from the EspacoDeBusca singleton, not from the panel, so the change
            // applies to the same targets the search space uses.
            ConjuntoDeAlvos conjuntoDeAlvos = espacoDeBusca.getAlvos();
            // The ID shown is taken as the target's position in ConjuntoDeAlvos.
            int alvoId = Integer.parseInt(tf_ID.getText());
            // parseInt needs the field to hold a decimal integer, and get(alvoId) needs that index
            // to exist in the set; with ID "3" the checkbox state is written to the fourth stored
            // target.
            conjuntoDeAlvos.get(alvoId).setAtivo(chb_AlvoAtivo.isSelected());
        }
    }

    private JButton bt_InserirAlvo;
    private JButton bt_SelecionarAlvo;
    private JCheckBox chb_AlvoAtivo;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JPanel jPanel1;
    private JPanel jPanel2;
    /**
     * Declared as JPanel though built as PainelCores and PainelFerramentasDesenho; callers of
     * getPainelCores who need PainelCores members must cast.
     */
    private JPanel pn_Cores;
    private JPanel pn_FerramentasDesenho;
    private JScrollPane sp_ListaAlvos;
    private JTextField tf_CorTextura;
    private JTextField tf_ID;
    private JTextField tf_Posicao;
    private JTextField tf_Tamanho;

    /**
     * The tools get the canvas through this getter; it returns null if called before the
     * constructor assigns the field.
     */
    public Canvas getCanvas() {
        return canvas;
    }

    /**
     * Returns the same insertion tool instance the button installs, so settings applied here are
     * the ones used on the next click of the canvas.
     */
    public FerramentaInserirAlvo getFerramentaInserirAlvo() {
        return ferramentaInserirAlvo;
    }

    public JPanel getPainelCores() {
        return pn_Cores;
    }

    /**
     * These getters hand out the live Swing fields, not their text, so callers that write to them
     * change what the panel shows right away.
     */
    public JTextField getTf_ID() {
        return tf_ID;
    }

    public JTextField getTf_Posicao() {
        return tf_Posicao;
    }

    public JTextField getTf_Tamanho() {
        return tf_Tamanho;
    }

    public JTextField getTf_CorTextura() {
        return tf_CorTextura;
    }

    public JCheckBox getChb_AlvoAtivo() {
        return chb_AlvoAtivo;
    }

    /**
     * The same model object the JList was built with, so entries added here appear in the list.
     */
    public DefaultListModel getListModel() {
        return listModel;
    }
}
