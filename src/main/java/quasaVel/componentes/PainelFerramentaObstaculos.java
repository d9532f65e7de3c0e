/*
 * Builds the side panel for placing and editing obstacles, in three stacked regions: tool buttons,
 * a settings block for one obstacle, and a clickable obstacle list. One insert tool object is
 * shared by the ship, platform and restricted-area buttons; each button overwrites its size,
 * repulsion radius, image and cursor, then hands it to the canvas, so the tool carries whatever
 * the last pressed button set. The settings handlers and the list listener read and write
 * obstacles in the set held by the EspacoDeBusca singleton. The settings handlers pick the
 * obstacle by the number in tf_ID, which the list click fills in. The constructor must build the
 * components before the tools are created, because each tool is given this panel and its getters
 * return the live fields.
 */
package quasaVel.componentes;

import algoritmo.ConjuntoDeObstaculos;
import algoritmo.EspacoDeBusca;
import algoritmo.Obstaculo;

import quasaVel.ferramentas.FerramentaInserirObstaculo;
import quasaVel.ferramentas.FerramentaSelecionarObstaculo;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;

/**
 * Painel que contem todos os componentes relativos a inserir/gerenciar
 * obstaculos.
 */
public class PainelFerramentaObstaculos extends MeuPainel {

    /**
     * Canvas that receives the active tool and paints repulsion areas; it is assigned only after
     * initComponents, which is harmless because no handler that dereferences it runs during
     * construction.
     */
    private Canvas canvas = null;
    //FERRAMENTAS
    private FerramentaInserirObstaculo ferramentaInserirObstaculo = null;
    /**
     * Both tools are created once, in inicializarListeners, and reused for the panel's lifetime;
     * handlers switch the canvas between these two instances instead of creating new tools.
     */
    private FerramentaSelecionarObstaculo ferramentaSelecionarObstaculo = null;
    
    /**
     * Single-selection list whose row index is used directly as an index into the obstacle set in
     * ListaDeObstaculosListener, so row order has to match the set's order.
     */
    private JList listaObstaculos = null;
    /**
     * Holds plain strings shown in the list; the getter exposes it so other code can add or remove
     * rows.
     */
    private DefaultListModel listModel = null;
    

    /**
     * Construtor do JPanel.
     *
     * @param canvas
     */
    public PainelFerramentaObstaculos(Canvas canvas) {
        super.mudarLookAndFeel();
        // Components are built before the canvas is stored and before the tools exist, so every
        // field the tools can reach through the getters is already non-null when they are
        // constructed.
        initComponents();
        this.canvas = canvas;
        // Runs last so the tools see a fully built panel with its canvas set.
        inicializarListeners();
    }

    /**
     * Este metodo inicializa todos Listeners(ouvintes/observadores).
     */
    private void inicializarListeners() {
        /**
         * Instanciando as ferramentas. Cada ferramenta recebe uma referencia
         * deste painel, cujas informacoes ela ira atualizar.
         */
        ferramentaInserirObstaculo = new FerramentaInserirObstaculo(this);
        ferramentaSelecionarObstaculo = new FerramentaSelecionarObstaculo(this);
    }

    /**
     * Builds the button panel jPanel1, the settings panel jPanel2 and the scrolled list, then
     * stacks them top to bottom with a GroupLayout on this panel.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // <editor-fold defaultstate="collapsed" desc=" JPanel com Objetos e Marcacoes ">
        jPanel1 = new MeuPainel();//---------INICIO-------------------------------------------------------------------

        bt_Navio = new MyJButton();
        bt_SelecionarObstaculo = new MyJButton();
        bt_Plataforma = new MyJButton();
        bt_AreaProibida = new MyJButton();
        // These five are MyJButton instances but are stored in JButton fields, so only the JButton
        // API is used on them here.
        bt_InserirObstaculosPadroes = new MyJButton();
        
        
        
        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Objetos e Marcações", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 11), new java.awt.Color(0, 0, 0)));
        // This preferred height is overridden by the outer vertical layout, which fixes jPanel1 at
        // 88 pixels.
        jPanel1.setPreferredSize(new Dimension(200, 100));//---DIMENSIONANDO---


        // getResource must find this path on the classpath; otherwise the icon cannot be built and
        // construction of the whole panel fails.
        bt_Navio.setIcon(new ImageIcon(getClass().getResource("/imagens/ItensAmbiente/Barco1.gif")));
        bt_Navio.setToolTipText("Adicionar Navio");
        bt_Navio.setIconTextGap(0);
        // Each anonymous listener only forwards to a private handler below, which keeps the
        // handler logic out of the layout code.
        bt_Navio.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bt_NavioActionPerformed(evt);
            }
        });



        bt_SelecionarObstaculo.setIcon(new ImageIcon(getClass().getResource("/imagens/IconeSelecionar.gif")));
        bt_SelecionarObstaculo.setToolTipText("Selecionar Obstáculo");
        bt_SelecionarObstaculo.setIconTextGap(0);
        bt_SelecionarObstaculo.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bt_SelecionarObstaculoActionPerformed(evt);
            }
        });

        
        bt_Plataforma.setIcon(new ImageIcon(getClass().getResource("/imagens/ItensAmbiente/Plataforma.gif")));
        bt_Plataforma.setToolTipText("Adicionar Plataforma");
        bt_Plataforma.setIconTextGap(0);
        bt_Plataforma.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bt_PlataformaActionPerformed(evt);
            }
        });


        // Background and foreground are set in addition to the icon, so this button is tinted
        // yellow, unlike the other four.
        bt_AreaProibida.setBackground(new java.awt.Color(255, 255, 102));
        bt_AreaProibida.setForeground(new java.awt.Color(255, 255, 153));
        bt_AreaProibida.setIcon(new ImageIcon(getClass().getResource("/imagens/ItensAmbiente/iconeAreaRestrita.GIF")));
        bt_AreaProibida.setToolTipText("Adicionar Area Proibida");
        bt_AreaProibida.setIconTextGap(0);
        bt_AreaProibida.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bt_AreaProibidaActionPerformed(evt);
            }
        });

        
        bt_InserirObstaculosPadroes.setIcon(new ImageIcon(getClass().getResource("/imagens/IconeObstaculo.gif")));
        bt_InserirObstaculosPadroes.setToolTipText("Adicionar Conjunto de Obstáculos Padrões");
        bt_InserirObstaculosPadroes.setIconTextGap(0);
        bt_InserirObstaculosPadroes.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bt_InserirObstaculosPadroesActionPerformed(evt);
            }
        });

        
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Three columns: Navio and Selecionar share the first, Plataforma and
        // InserirObstaculosPadroes the second, AreaProibida the third; each column is at least 28
        // pixels wide and a fixed 55-pixel gap closes the row.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(bt_SelecionarObstaculo, GroupLayout.Alignment.LEADING, 0, 0, Short.MAX_VALUE).addComponent(bt_Navio, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 28, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(bt_InserirObstaculosPadroes, GroupLayout.PREFERRED_SIZE, 28, Short.MAX_VALUE).addComponent(bt_Plataforma, GroupLayout.PREFERRED_SIZE, 28, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(bt_AreaProibida, GroupLayout.PREFERRED_SIZE, 28, Short.MAX_VALUE).addGap(55, 55, 55)));
        // Vertically each column stacks its two buttons at a fixed 28 pixels (Selecionar at 25),
        // with AreaProibida alone beside them.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addComponent(bt_Navio, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 9, Short.MAX_VALUE).addComponent(bt_SelecionarObstaculo, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel1Layout.createSequentialGroup().addComponent(bt_Plataforma, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(bt_InserirObstaculosPadroes, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)).addComponent(bt_AreaProibida, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)).addContainerGap()));
        // </editor-fold>//-----------FIM------------------------------------------------------------------------

        // <editor-fold defaultstate="collapsed" desc=" JPanel com Configuracoes do Obstaculo ">
        jPanel2 = new javax.swing.JPanel();//------INICIO------------------------------------------------------------
        // Second region: the fields that show the selected obstacle and the controls that change
        // its active flag and repulsion radius.
        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Configurações do Obstáculo", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 11), new java.awt.Color(0, 0, 0)));


        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        
        tf_ID = new javax.swing.JTextField();
        tf_Posicao = new javax.swing.JTextField();
        tf_Tamanho = new javax.swing.JTextField();
        tf_RaioRepulsao = new javax.swing.JTextField();
        
        chb_ObstaculoAtivo = new javax.swing.JCheckBox();
        bt_MudarRaioDeRepulsao = new javax.swing.JButton();
        chb_MostrarAreasRepulsao = new javax.swing.JCheckBox();
        

        jLabel2.setText("ID:");
        jLabel3.setText("Tamanho:");
        jLabel4.setText("Posicao:");
        jLabel5.setText("R. Repulsao:");


        // ID is read-only because handlers parse it as the obstacle number; with the initial "0",
        // the checkbox and OK handlers act on obstacle 0 until a list click or a tool changes it.
        tf_ID.setEditable(false);
        tf_ID.setText("0");
        tf_Posicao.setText("(0,0)");
        tf_Tamanho.setText("(0,0)");
        // Pressing Enter here reaches tf_RaioRepulsaoActionPerformed, whose body is empty, so a
        // typed radius takes effect only through the OK button.
        tf_RaioRepulsao.setText("0");
        tf_RaioRepulsao.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tf_RaioRepulsaoActionPerformed(evt);
            }
        });



        // Starts checked; it is overwritten with the clicked obstacle's state in mouseClicked.
        chb_ObstaculoAtivo.setSelected(true);
        chb_ObstaculoAtivo.setText("Obstáculo Ativo");
        chb_ObstaculoAtivo.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chb_ObstaculoAtivoActionPerformed(evt);
            }
        });

        
        // Small margins let the OK button fit its fixed 26-pixel width beside the 43-pixel radius
        // field.
        bt_MudarRaioDeRepulsao.setText("OK");
        bt_MudarRaioDeRepulsao.setMargin(new java.awt.Insets(2, 4, 2, 4));
        bt_MudarRaioDeRepulsao.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bt_MudarRaioDeRepulsaoActionPerformed(evt);
            }
        });
        

        
        // Starts checked; toggling it pushes the new state to every obstacle in the set, not only
        // the selected one.
        chb_MostrarAreasRepulsao.setSelected(true);
        chb_MostrarAreasRepulsao.setText("Mostrar Areas Repulsão");
        chb_MostrarAreasRepulsao.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chb_MostrarAreasRepulsaoActionPerformed(evt);
            }
        });


        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // Labels form one column and fields a second, with the radius field and its OK button
        // sharing a row; both checkboxes span the full 145-pixel width.
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(chb_ObstaculoAtivo, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE).addGroup(jPanel2Layout.createSequentialGroup().addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel5).addComponent(jLabel4).addComponent(jLabel3).addComponent(jLabel2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(tf_ID, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE).addComponent(tf_Tamanho, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 75, Short.MAX_VALUE).addGroup(GroupLayout.Alignment.LEADING, jPanel2Layout.createSequentialGroup().addComponent(tf_RaioRepulsao, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(bt_MudarRaioDeRepulsao, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)).addComponent(tf_Posicao, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 75, Short.MAX_VALUE))).addComponent(chb_MostrarAreasRepulsao, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)).addContainerGap()));
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel2).addComponent(tf_ID, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel4).addComponent(tf_Posicao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel3).addComponent(tf_Tamanho, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel5).addComponent(tf_RaioRepulsao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(bt_MudarRaioDeRepulsao)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(chb_ObstaculoAtivo).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(chb_MostrarAreasRepulsao)));
        // </editor-fold>//--------FIM----------------------------------------------------------------------------

        // <editor-fold defaultstate="collapsed" desc=" Lista de obstaculos ">
        listModel = new DefaultListModel();
        listaObstaculos = new JList(listModel);
        // This runs while the model is still empty, and JList ignores an index at or beyond the
        // list size, so no row starts selected.
        listaObstaculos.setSelectedIndex(0);
        listaObstaculos.setVisibleRowCount(10);
        // Single selection guarantees getSelectedIndex names at most one obstacle.
        listaObstaculos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // A mouse listener is used rather than a selection listener, so clicking a row that is
        // already selected still fires and toggles that obstacle's area again.
        listaObstaculos.addMouseListener(new ListaDeObstaculosListener());
        sp_ListaObstaculos = new JScrollPane();
        sp_ListaObstaculos.getViewport().setView(listaObstaculos);
        // Fixed entries for rows 0 to 2; a click on row i reads obstacle i from the set, so these
        // labels line up with the first three obstacles only by position.
        listModel.addElement("Obstaculo 0");
        listModel.addElement("Obstaculo 1");
        listModel.addElement("Obstaculo 2");
        jLabel1 = new javax.swing.JLabel();
        jLabel1.setForeground(new java.awt.Color(1, 1, 1));
        jLabel1.setText("Lista de Obstáculos");
        // </editor-fold>//---------------------------------------------------------------------------------------
        
        // <editor-fold defaultstate="collapsed" desc=" PAINEL INTEIRO ">
        GroupLayout layout = new GroupLayout(this);
        // Outer layout: the three regions share one left-aligned column, with the list label
        // indented by a container gap.
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jPanel2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel1))
                    .addComponent(sp_ListaObstaculos, GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 167, Short.MAX_VALUE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Top to bottom: buttons at 88 pixels, settings at their preferred height, a larger gap,
        // the label, then the list fixed at 99 pixels.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 88, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(sp_ListaObstaculos, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // </editor-fold>//---------------------------------------------------------------------------------------
    }//GEN-END:initComponents

    /**
     * Configures the shared insert tool for a ship and activates it on the canvas.
     */
    private void bt_NavioActionPerformed(ActionEvent evt) {
        // Two-element size handed to the tool together with an 80-unit repulsion radius; the
        // platform and restricted-area handlers use the same pattern with their own numbers.
        double[] tamanhoNavioObstaculo = {15, 30};
        double raioAreaRepulsao = 80;


        ferramentaInserirObstaculo.setTamanhoObstaculo(tamanhoNavioObstaculo);
        ferramentaInserirObstaculo.setRaioAreaRepulsaoDoObstaculo(raioAreaRepulsao);
        // The tool is given the .png figure while the button shows a .gif, so the placed image and
        // the button icon are separate resources.
        ferramentaInserirObstaculo.mudarFiguraObstaculo("/imagens/ItensAmbiente/Barco1.png");


        /**
         * Usa a imagem do obstaculo como icone do cursor da ferramenta.
         */
        try {
            Image img = ImageIO.read(getClass().getResource("/imagens/ItensAmbiente/Barco1.png"));
            // The hotspot at (16,16) puts the click point at the centre of a 32-pixel cursor; the
            // toolkit may scale the image to its supported cursor size.
            Cursor cursor = Toolkit.getDefaultToolkit().createCustomCursor(img, new Point(16, 16), "Obstaculo");
            ferramentaInserirObstaculo.setCursor(cursor);
        } catch (IOException ex) {
            // On a read failure the trace is printed and the tool keeps its previous cursor, but
            // the tool switch below still happens with the new size, radius and figure.
            ex.printStackTrace();
        }

        // Switching last means the canvas receives the tool only after all of its settings for
        // this obstacle kind are in place.
        canvas.mudarFerramenta(ferramentaInserirObstaculo);
    }

    private void bt_SelecionarObstaculoActionPerformed(ActionEvent evt) {
        // Only switches the canvas to the selection tool; nothing on the panel is changed here.
        canvas.mudarFerramenta(ferramentaSelecionarObstaculo);
    }

    private void tf_RaioRepulsaoActionPerformed(ActionEvent evt) {
    }

    private void bt_PlataformaActionPerformed(ActionEvent evt) {
        // Platform preset: larger size {100, 150} and radius 150, otherwise identical steps to the
        // ship handler.
        double[] tamanhoPlataformaObstaculo = {100, 150};
        double raioAreaRepulsao = 150;

        ferramentaInserirObstaculo.setTamanhoObstaculo(tamanhoPlataformaObstaculo);
        ferramentaInserirObstaculo.setRaioAreaRepulsaoDoObstaculo(raioAreaRepulsao);
        ferramentaInserirObstaculo.mudarFiguraObstaculo("/imagens/ItensAmbiente/Plataforma.png");


        /**
         * Usa a imagem do obstaculo como icone do cursor da ferramenta.
         */
        try {
            Image img = ImageIO.read(getClass().getResource("/imagens/ItensAmbiente/Plataforma.png"));
            Cursor cursor = Toolkit.getDefaultToolkit().createCustomCursor(img, new Point(16, 16), "Obstaculo");
            ferramentaInserirObstaculo.setCursor(cursor);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        canvas.mudarFerramenta(ferramentaInserirObstaculo);
    }

    private void chb_ObstaculoAtivoActionPerformed(ActionEvent evt) {

        // Skipped when tf_ID is blank; otherwise, for example, text "2" sets the active flag of
        // obstacle 2 to the checkbox state.
        if (!tf_ID.getText().equalsIgnoreCase("")) {
            EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
            ConjuntoDeObstaculos conjuntoDeObstaculos = espacoDeBusca.getObstaculos();
            // The field is not user-editable, so its text comes from setText calls, but a
            // non-numeric value would make parseInt throw before any obstacle is touched.
            int obstaculoId = Integer.parseInt(tf_ID.getText());
            // Only the flag changes; no canvas repaint is requested here, unlike the
            // default-obstacles and show-areas handlers.
            conjuntoDeObstaculos.get(obstaculoId).setAtivo(chb_ObstaculoAtivo.isSelected());
        }
    }

    private void bt_AreaProibidaActionPerformed(ActionEvent evt) {
        // Restricted-area preset: square size {100, 100} and radius 100; here the figure and
        // cursor both use the same .gif resource as the button.
        double[] tamanhoAreaProibida = {100, 100};
        double raioAreaRepulsao = 100;

        ferramentaInserirObstaculo.setTamanhoObstaculo(tamanhoAreaProibida);
        ferramentaInserirObstaculo.setRaioAreaRepulsaoDoObstaculo(raioAreaRepulsao);
        ferramentaInserirObstaculo.mudarFiguraObstaculo("/imagens/ItensAmbiente/iconeAreaRestrita.gif");


        /**
         * Usa a imagem do obstaculo como icone do cursor da ferramenta.
         */
        try {
            Image img = ImageIO.read(getClass().getResource("/imagens/ItensAmbiente/iconeAreaRestrita.gif"));
            Cursor cursor = Toolkit.getDefaultToolkit().createCustomCursor(img, new Point(16, 16), "Obstaculo");
            ferramentaInserirObstaculo.setCursor(cursor);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        canvas.mudarFerramenta(ferramentaInserirObstaculo);
    }

    private void bt_MudarRaioDeRepulsaoActionPerformed(ActionEvent evt) {

        // Same guard as the active-flag handler: nothing happens while tf_ID is blank.
        if (!tf_ID.getText().equalsIgnoreCase("")) {
            EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
            ConjuntoDeObstaculos conjuntoDeObstaculos = espacoDeBusca.getObstaculos();
            int obstaculoId = Integer.parseInt(tf_ID.getText());
            // Parsed before the lookup result is used, so text such as "abc" throws
            // NumberFormatException and leaves the obstacle unchanged.
            double valorRaioRepulsao = Double.parseDouble(tf_RaioRepulsao.getText());
            // The new radius is stored on the obstacle but the canvas is not repainted here.
            conjuntoDeObstaculos.get(obstaculoId).setRaioAreaRepulsao(valorRaioRepulsao);
        }
    }

    private void bt_InserirObstaculosPadroesActionPerformed(ActionEvent evt) {
        EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
        // Adds the default obstacles to the singleton's set; the list model is not updated here,
        // so its rows can fall out of step with the set.
        espacoDeBusca.adicionarObstaculosPadroes();

        // getNumObstaculos is read on each pass, and the loop covers every obstacle in the set,
        // including those that existed before the defaults were added.
        for (int i = 0; i < espacoDeBusca.getObstaculos().getNumObstaculos(); i++) {
            Obstaculo obstaculo = espacoDeBusca.getObstaculos().get(i);
            // Inactive obstacles are skipped, so their repulsion areas are not painted.
            if (obstaculo.isAtivo()) {
                canvas.pintarAreaRepulsaoDoObstaculo(obstaculo, null);
            }
        }

        // One repaint after the loop rather than one per obstacle.
        canvas.repaint();
    }

    /**
     * Applies the checkbox state to the whole set and repaints once.
     */
    private void chb_MostrarAreasRepulsaoActionPerformed(ActionEvent evt) {
        EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
        for (int i = 0; i < espacoDeBusca.getObstaculos().getNumObstaculos(); i++) {
            Obstaculo obstaculo = espacoDeBusca.getObstaculos().get(i);
            // The flag is set on every obstacle, active or not, so a later reactivated obstacle
            // keeps the state chosen here.
            obstaculo.setMostrarAreaRepulsao(chb_MostrarAreasRepulsao.isSelected());
            if (obstaculo.isAtivo()) {
                // Only active obstacles are painted, mirroring the default-obstacles handler.
                canvas.pintarAreaRepulsaoDoObstaculo(obstaculo, null);
            }
        }
        canvas.repaint();
    }
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton bt_AreaProibida;
    private javax.swing.JButton bt_InserirObstaculosPadroes;
    private javax.swing.JButton bt_MudarRaioDeRepulsao;
    private javax.swing.JButton bt_Navio;
    private javax.swing.JButton bt_Plataforma;
    private javax.swing.JButton bt_SelecionarObstaculo;
    private javax.swing.JCheckBox chb_MostrarAreasRepulsao;
    private javax.swing.JCheckBox chb_ObstaculoAtivo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane sp_ListaObstaculos;
    private javax.swing.JTextField tf_ID;
    private javax.swing.JTextField tf_Posicao;
    private javax.swing.JTextField tf_RaioRepulsao;
    private javax.swing.JTextField tf_Tamanho;
    // End of variables declaration//GEN-END:variables

    /**
     * Ouvinte da lista de obstaculos: ao clicar, alterna a exibicao da area de
     * repulsao do obstaculo selecionado e mostra suas configuracoes.
     */
    class ListaDeObstaculosListener implements MouseListener, ActionListener {

        /**
         * On each click reads the selected row, toggles that obstacle's repulsion area, copies its
         * fields into the settings panel and asks the canvas to paint its area.
         */
        public void mouseClicked(MouseEvent e) {
            // Returns -1 when no row is selected, which the guard below handles.
            int indice = listaObstaculos.getSelectedIndex();
            System.out.println("Obstaculo selecionado:" + indice);
            // Ctrl-click on the selected row clears the selection: no obstacle to show.
            if (indice < 0) {
                return;
            }
            EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
            ConjuntoDeObstaculos obstaculos = espacoDeBusca.getObstaculos();
            // The list row index is used as the set index, so row i always maps to the obstacle at
            // position i.
            Obstaculo obstaculo = obstaculos.get(indice);
            // Toggles rather than sets, so two clicks on the same row restore the original display
            // state.
            obstaculo.setMostrarAreaRepulsao(!obstaculo.isMostrarAreaRepulsao());

            // The settings handlers later look up by this id through get, while this method looked
            // up by list index, so both reach the same obstacle only when an obstacle's id equals
            // its position in the set.
            tf_ID.setText(obstaculo.getId() + "");
            // Position and size are each shown as "(first,second)" from the first two array
            // elements, matching the "(0,0)" placeholders set in initComponents.
            tf_Posicao.setText("(" + obstaculo.getPosicao()[0] + "," + obstaculo.getPosicao()[1] + ")");
            tf_Tamanho.setText("(" + obstaculo.getTamanho()[0] + "," + obstaculo.getTamanho()[1] + ")");
            tf_RaioRepulsao.setText(obstaculo.getRaioAreaRepulsao() + "");
            // Syncs the checkbox so a later click on it flips from the obstacle's real state.
            chb_ObstaculoAtivo.setSelected(obstaculo.isAtivo());

            // Paints only this obstacle's area; no repaint call follows, unlike the panel's other
            // painting handlers.
            canvas.pintarAreaRepulsaoDoObstaculo(obstaculo, null);

        }

        /**
         * Present to satisfy ActionListener; the instance is registered only as a mouse listener,
         * and the remaining mouse callbacks are likewise empty.
         */
        public void actionPerformed(ActionEvent e) {
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseReleased(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }
    }

    /**
     * The getters return the live components rather than copies, so the tools can write into the
     * settings fields and the list model directly.
     */
    public JTextField getTf_RaioRepulsao() {
        return tf_RaioRepulsao;
    }

    public JTextField getTf_ID() {
        return tf_ID;
    }

    public JTextField getTf_Posicao() {
        return tf_Posicao;
    }

    public JTextField getTf_Tamanho() {
        return tf_Tamanho;
    }
    
    public JCheckBox getChb_ObstaculoAtivo() {
        return chb_ObstaculoAtivo;
    }
    
    public DefaultListModel getListModel() {
        return listModel;
    }

    public JList getListaObstaculos() {
        return listaObstaculos;
    }

    public FerramentaInserirObstaculo getFerramentaInserirObstaculo() {
        return ferramentaInserirObstaculo;
    }

    public FerramentaSelecionarObstaculo getFerramentaSelecionarObstaculo() {
        return ferramentaSelecionarObstaculo;
    }

    /**
     * Exposes the canvas given to the constructor, which lets the tools reach the canvas through
     * the panel.
     */
    public Canvas getCanvas() {
        return canvas;
    }    
}
