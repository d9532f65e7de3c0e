/*
 * Builds the simulation control panel that drives the shared EspacoDeBusca singleton and the given
 * Canvas. The play button toggles the canvas animation and uses its own action command to remember
 * whether it is running. The combo box sets the execution objective, and the third entry also fits
 * every agent with a SensorFotografico. The three stop-condition fields push their integers into
 * the search space when Enter is pressed in them. The map button merges each agent's photographic
 * map into one image, shows and saves it, and compares it with the best solution's photo.
 */
package quasaVel.componentes;

import algoritmo.Agente;
import algoritmo.ConjuntoDeAgentes;
import algoritmo.EspacoDeBusca;
import algoritmo.SensorFotografico;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;

public class PainelFerramentaSimulacao extends MeuPainel {

    /**
     * Stored only after initComponents, so it is null while the components are built; the
     * listeners read it only when clicked.
     */
    private Canvas canvas = null;

    public PainelFerramentaSimulacao(Canvas canvas) {
        // Sets the look and feel before any component is created, so the widgets built below use
        // it.
        super.mudarLookAndFeel();
        initComponents();
        this.canvas = canvas;
    }

    private void initComponents() {

        jComboBox1 = new javax.swing.JComboBox();
        jLabel1 = new javax.swing.JLabel();
        bt_Simular = new MyJButton();
        bt_VerMapaResultado = new MyJButton();
        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        tf_PorcentagemMinCompleta = new javax.swing.JTextField();
        tf_NumMaxCiclos = new javax.swing.JTextField();
        tf_IntervaloVerificacao = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        bt_AnimacaoConfig = new javax.swing.JButton();

        // The order of these entries is the contract with jComboBox1ActionPerformed, which maps
        // index 0 to ESTABILIZAR_SWARM, 1 to ALCANCAR_ALVO, 2 to EXPLORAR_AMBIENTE and 3 to
        // EXECUTAR_PSO; reordering or inserting an entry changes which objective each label
        // selects.
        String[] stringComboBox = {"Estabilizar Swarm",
            "Alcançar Alvo",
            "Explorar Ambiente",
            "Executar PSO"};

        DefaultComboBoxModel model = new DefaultComboBoxModel(stringComboBox);
        jComboBox1.setModel(model);
        jComboBox1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });

        jLabel1.setText("Modo de simulação");

        bt_Simular.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/IconePlaySimular.png"))); // NOI18N
        bt_Simular.setToolTipText("Adicionar Alvo");
        bt_Simular.setIconTextGap(0);
        bt_Simular.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bt_SimularActionPerformed(evt);
            }
        });

        bt_VerMapaResultado.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/IconeAlvoFlexa.gif"))); // NOI18N
        bt_VerMapaResultado.setToolTipText("Adicionar Alvo");
        bt_VerMapaResultado.setIconTextGap(0);
        bt_VerMapaResultado.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bt_VerMapaResultadoActionPerformed(evt);
            }
        });

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Condições de parada", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 11), new java.awt.Color(0, 0, 0)));

        jLabel2.setText("Num Max Ciclos:");

        // These defaults only fill the fields; a value reaches EspacoDeBusca only when Enter is
        // pressed in its field, since the setters are called from the text fields' action
        // listeners alone.
        tf_PorcentagemMinCompleta.setText("75");
        tf_PorcentagemMinCompleta.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tf_PorcentagemMinCompletaActionPerformed(evt);
            }
        });

        tf_NumMaxCiclos.setText("4000");
        tf_NumMaxCiclos.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tf_NumMaxCiclosActionPerformed(evt);
            }
        });

        tf_IntervaloVerificacao.setText("1000");
        tf_IntervaloVerificacao.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tf_IntervaloVerificacaoActionPerformed(evt);
            }
        });

        jLabel3.setText("Intervalo Verif:");

        jLabel4.setText("% Min Completa:");

        // Stop-conditions box: a column of labels beside a column of fields, with the cycle-count
        // field able to stretch horizontally.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel2)
            .addComponent(jLabel3)
            .addComponent(jLabel4))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tf_PorcentagemMinCompleta, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
            .addComponent(tf_IntervaloVerificacao, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
            .addGroup(jPanel1Layout.createSequentialGroup()
            .addComponent(tf_NumMaxCiclos, GroupLayout.DEFAULT_SIZE, 38, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
            .addGap(2, 2, 2))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
            .addGap(11, 11, 11)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
            .addGap(25, 25, 25)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jLabel3)
            .addComponent(tf_IntervaloVerificacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
            .addGroup(jPanel1Layout.createSequentialGroup()
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jLabel2)
            .addComponent(tf_NumMaxCiclos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(tf_PorcentagemMinCompleta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(jLabel4))
            .addContainerGap(19, Short.MAX_VALUE))
        );

        bt_AnimacaoConfig.setText("Config. Animação");

        // Outer layout stacks, from the top, the play and map buttons, the mode label, the combo
        // box, the stop-conditions box and the animation button, with a large fixed gap below.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGap(10, 10, 10)
            .addComponent(jLabel1))
            .addGroup(layout.createSequentialGroup()
            .addGap(10, 10, 10)
            .addComponent(bt_Simular, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(bt_VerMapaResultado, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
            .addGap(10, 10, 10)
            .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGap(20, 20, 20))
            .addGroup(layout.createSequentialGroup()
            .addGap(22, 22, 22)
            .addComponent(bt_AnimacaoConfig)
            .addContainerGap(31, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGap(5, 5, 5)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
            .addComponent(bt_Simular)
            .addComponent(bt_VerMapaResultado, 0, 0, Short.MAX_VALUE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jLabel1)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(bt_AnimacaoConfig)
            .addGap(326, 326, 326))
        );
    }

    /**
     * The action command is the running flag: any value other than "Pausar" (compared ignoring
     * case) starts the animation and switches to the pause icon and command, and "Pausar" stops it
     * and restores the play icon and "Simular". Starting from any other command, the first click
     * always starts.
     */
    private void bt_SimularActionPerformed(java.awt.event.ActionEvent evt) {
        if (!bt_Simular.getActionCommand().equalsIgnoreCase("Pausar")) {
            this.canvas.startAnimation();
            bt_Simular.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/IconePauseSimular.png"))); // NOI18N
            bt_Simular.setActionCommand("Pausar");
        } else {
            this.canvas.stopAnimation();
            bt_Simular.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/IconePlaySimular.png"))); // NOI18N
            bt_Simular.setActionCommand("Simular");
        }
    }

    /**
     * Each branch tests the selected index separately, but only one can match, so exactly one
     * objective is set per selection.
     */
    private void jComboBox1ActionPerformed(ActionEvent evt) {
        EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
        if (jComboBox1.getSelectedIndex() == 0) {
            System.out.println("A0");
            espacoDeBusca.estabelecerObjetivoDaExecucao(EspacoDeBusca.ESTABILIZAR_SWARM);
        }
        if (jComboBox1.getSelectedIndex() == 1) {
            System.out.println("B0");
            espacoDeBusca.estabelecerObjetivoDaExecucao(EspacoDeBusca.ALCANCAR_ALVO);
        }
        if (jComboBox1.getSelectedIndex() == 2) {
            System.out.println("C0");

            espacoDeBusca.estabelecerObjetivoDaExecucao(EspacoDeBusca.EXPLORAR_AMBIENTE);

            ConjuntoDeAgentes agentes = espacoDeBusca.getAgentes();
            // Only agent 0 is checked, so the whole set is treated as already converted when it
            // has a SensorFotografico; reselecting this mode then keeps the existing sensors
            // instead of replacing them.
            if (!(agentes.get(0).getSensorFitness() instanceof SensorFotografico)) {
                for (int index = 0; index < agentes.getNumAgentes(); index++) {
                    // Each new sensor is built from that agent's own solution memory and its
                    // position in the set.
                    SensorFotografico sensor = new SensorFotografico(agentes.get(index).getMemoriaDeSolucoes(), index, null);
                    agentes.get(index).setSensorFitness(sensor);
                }
            }
        }
        if (jComboBox1.getSelectedIndex() == 3) {
            System.out.println("D0");

            espacoDeBusca.estabelecerObjetivoDaExecucao(EspacoDeBusca.EXECUTAR_PSO);

            espacoDeBusca.getAgentes();
        }
    }

    /**
     * Precondition: every agent's fitness sensor must be a SensorFotografico, i.e. the "Explorar
     * Ambiente" mode must have been selected, otherwise the cast below throws ClassCastException.
     */
    private void bt_VerMapaResultadoActionPerformed(ActionEvent evt) {

        // Sized from the canvas environment image; a new TYPE_INT_RGB image starts all black, so
        // getRGB below reads 0xFF000000 for every pixel.
        BufferedImage mapaFinal = new BufferedImage(this.canvas.getImagemAmbiente().getWidth(), this.canvas.getImagemAmbiente().getHeight(), BufferedImage.TYPE_INT_RGB);

        int heightMapaFinal = mapaFinal.getHeight();
        int widthMapaFinal = mapaFinal.getWidth();

        EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
        ConjuntoDeAgentes conjuntoDeAgentes = espacoDeBusca.getAgentes();

        int pontos_mapaFinal[] = new int[widthMapaFinal * heightMapaFinal];
        mapaFinal.getRGB(0, 0, widthMapaFinal, heightMapaFinal, pontos_mapaFinal, 0, widthMapaFinal);

        // One buffer reused for every agent; each getRGB call overwrites all of it, so nothing
        // carries over between agents.
        int pontos_mapaAgente[] = new int[widthMapaFinal * heightMapaFinal];


        System.out.println("Construção de mapa de todos os agentes...");

        for (int i = 0; i < conjuntoDeAgentes.getNumAgentes(); i++) {
            Agente agente = conjuntoDeAgentes.get(i);

            BufferedImage fotoDoAgente = ((SensorFotografico) agente.getSensorFitness()).construirMapa();

            // Reads a region the size of the environment image, so each agent's map must be at
            // least that large or getRGB throws ArrayIndexOutOfBoundsException.
            fotoDoAgente.getRGB(0, 0, widthMapaFinal, heightMapaFinal, pontos_mapaAgente, 0, widthMapaFinal);

            // Sobrepõe o mapa do agente ao mapa final
            for (int linha = 0; linha < heightMapaFinal; linha++) {
                for (int coluna = 0; coluna < widthMapaFinal; coluna++) {
                    // Row-major index into the flat pixel array: with width 100, row 2, column 5
                    // gives 2*100+5 = 205.
                    int indice = linha * widthMapaFinal + coluna;
                    // Bitwise OR keeps any bit set by any agent, so channels merge by bits, not by
                    // sum: red 0x80 from one agent and 0x40 from another give 0xC0, and 0xFF000000
                    // OR 0xFF00FF00 gives 0xFF00FF00.
                    pontos_mapaFinal[indice] |= pontos_mapaAgente[indice];
                }
            }
        }



        mapaFinal.setRGB(0, 0, widthMapaFinal, heightMapaFinal, pontos_mapaFinal, 0, widthMapaFinal);
        // The dialog is parented two containers up from this panel and shows the merged map as a
        // plain image.
        JOptionPane.showMessageDialog(this.getParent().getParent(), new ImageIcon(mapaFinal), null, JOptionPane.PLAIN_MESSAGE, null);



        // A failed JPEG write is only logged, and the comparison below still runs.
        try {
            ImageIO.write(mapaFinal, "jpg", new File("images\\Sensor Fotografico\\mapaFinal.jpg"));
        } catch (IOException ex) {
            Logger.getLogger(SensorFotografico.class.getName()).log(Level.SEVERE, null, ex);
        }
        System.out.println("Fim da construção de mapa de todos os agentes...");


        BufferedImage mapaOtimo = espacoDeBusca.getMelhorSolucaoPossivel().getFotoRegiao();

        // The result is only printed; nothing else in this panel uses it.
        double porcentagemDePixelsIguais = espacoDeBusca.compararImagens(mapaFinal, mapaOtimo);

        System.out.println("Porcentagem Pixels Iguais: " + porcentagemDePixelsIguais);
    }

    private void tf_NumMaxCiclosActionPerformed(java.awt.event.ActionEvent evt) {
        EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
        // The text must be a plain integer; input such as "4,000" or "4000.0" makes parseInt throw
        // NumberFormatException before the setter runs, so the previous value stays.
        int numMaxCiclos = Integer.parseInt(tf_NumMaxCiclos.getText());
        espacoDeBusca.setNumMaxCiclos(numMaxCiclos);
    }

    private void tf_IntervaloVerificacaoActionPerformed(java.awt.event.ActionEvent evt) {
        EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
        int intervalo = Integer.parseInt(tf_IntervaloVerificacao.getText());
        // The same number sets both the trigger cycle and the trigger interval.
        espacoDeBusca.setCicloGatilho(intervalo);
        espacoDeBusca.setIntervaloGatilho(intervalo);
    }

    private void tf_PorcentagemMinCompletaActionPerformed(java.awt.event.ActionEvent evt) {
        EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
        // Only whole numbers parse; "75.5" throws NumberFormatException and leaves the previous
        // percentage in place.
        int porcentagem = Integer.parseInt(tf_PorcentagemMinCompleta.getText());
        espacoDeBusca.setPorcentagemMinimaCompleta(porcentagem);
    }

    /**
     * Standalone preview with no canvas, useful for the layout only; the play and map buttons need
     * a real Canvas.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                JFrame frame = new JFrame();
                PainelFerramentaSimulacao panel = new PainelFerramentaSimulacao(null);
                panel.setPreferredSize(new Dimension(200, 300));
                panel.setVisible(true);
                frame.setContentPane(panel);
                frame.setVisible(true);
                frame.setSize(new Dimension(200, 300));
                // pack runs after setSize, so the frame ends at the panel's preferred 200x300 plus
                // decorations.
                frame.pack();
            }
        });
    }
    private javax.swing.JButton bt_AnimacaoConfig;
    private javax.swing.JButton bt_Simular;
    private javax.swing.JButton bt_VerMapaResultado;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField tf_IntervaloVerificacao;
    private javax.swing.JTextField tf_NumMaxCiclos;
    private javax.swing.JTextField tf_PorcentagemMinCompleta;
}
