/*
 * Builds a Swing side panel for the agent simulation and connects its buttons, checkboxes, combo
 * box and text fields to the agents held by the EspacoDeBusca singleton. initComponents lays out
 * three absolutely positioned areas. The first is a tool strip whose two buttons switch the Canvas
 * tool between inserting and selecting agents. The second is an attribute area whose Id field
 * picks the agent for single-agent actions, and the third holds the communication and sensor
 * groups. Each handler reads its text fields when the event fires and fetches the
 * ConjuntoDeAgentes again. It then writes sensor diameters, display flags, trajectory flags or
 * sharing limits onto one agent or onto every agent. Both tools receive this panel when they are
 * built, and public getters expose the attribute text fields to outside code.
 */
package quasaVel.componentes;

import algoritmo.Agente;
import algoritmo.ConjuntoDeAgentes;
import algoritmo.EspacoDeBusca;
import algoritmo.Sensor;
import algoritmo.SensorDeVizinhanca;
import algoritmo.SensorFotografico;

import quasaVel.ferramentas.FerramentaInserirAgente;
import quasaVel.ferramentas.FerramentaSelecionarAgente;

import auxiliar.Conversor;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 
 * Painel do controle de Agentes do ambiente grafico. Inclui os controles para
 * ferramentas criar agente
 */
public class PainelFerramentaAgentes extends MeuPainel {

    /**
     * Construtor, recebe o canvas e liga no sistema
     * 
     * @param canvas
     *            canvas que vai ser ligado ao sistema para mudar ferramentas
     */
    public PainelFerramentaAgentes(Canvas canvas) {
	// Runs before initComponents, so the look-and-feel step happens before any child component is
	// created.
	mudarLookAndFeel();
	initComponents();
	// Stored after the components exist; only the tool-strip handlers read it, and no user event
	// can reach them while the constructor is still running.
	this.canvas = canvas;

	// Creates the tools last, after every text field exists, because each tool is handed this
	// panel and may reach its fields through the getters.
	inicializarListeners();

    }

    /** Canvas para ser ligado ao sistema para mudar ferramentas */
    private Canvas canvas = null;

    /**
     * Builds one instance of each tool per panel. Repeated clicks on a tool button reuse the same
     * object and keep whatever defaults were last set on it.
     */
    private void inicializarListeners() {

	ferramentaInserirAgente = new FerramentaInserirAgente(this);
	ferramentaSelecionarAgente = new FerramentaSelecionarAgente(this);
    }

    /**
     * Creates every child and places it with fixed pixel rectangles, because this panel and
     * pn_AtributosAgente use a null layout. Only jPanel1, jPanel2 and jPanel3 size their children
     * through GroupLayout. Moving a control means editing its setBounds call and keeping the
     * rectangle inside its parent's rectangle, or it is clipped.
     */
    private void initComponents() {

	pn_velocConfig = new JPanel();
	jPanel1 = new MeuPainel();
	bt_InserirAgente = new MyJButton();
	bt_SelecionarAgente = new MyJButton();
	pn_AtributosAgente = new JPanel();
	lb_IdAgente = new JLabel();
	tf_IdAgente = new JTextField();
	lb_Posicao = new JLabel();
	tf_Posicao = new JTextField();
	lb_VelocPolar = new JLabel();
	tf_VelocPolar = new JTextField();
	lb_VelocCart = new JLabel();
	tf_VelocCart = new JTextField();
	lb_TamanhoAgente = new JLabel();
	tf_TamanhoAgente = new JTextField();
	lb_raioCurvaMax = new JLabel();
	tf_raioCurvaMax = new JTextField();
	lb_RotuloMetrosRaioCurvaMax = new JLabel();
	chb_MostrarTrajetoria = new JCheckBox();
	jPanel3 = new JPanel();
	lb_NumSolucoesParaCompartilhar = new JLabel();
	tf_NumSolucoesParaComunicar = new JTextField();
	bt_NumSolucoesParaCompartilhar = new JButton();
	jLabel1 = new JLabel();
	tf_MemoriaSolucoes = new JTextField();
	bt_MemoriaSolucoes = new JButton();
	jPanel2 = new JPanel();
	cb_Sensor = new JComboBox();
	lb_AlcanceSensor = new JLabel();
	tf_AlcanceSensor = new JTextField();
	lb_RotuloMetrosAlcanceSensor = new JLabel();
	chb_MostrarSensor = new JCheckBox();
	bt_AtribuirSensor = new JButton();
	bt_MostrarVizinhos = new JButton();
	bt_AtribuirATodosAgentes = new JButton();
	bt_ConstruirMapa = new JButton();

	// With a null layout nothing is measured automatically, so this 200x300 preferred size is what
	// a parent or pack sees for the whole panel.
	setPreferredSize(new java.awt.Dimension(200, 300));
	setLayout(null);

	pn_velocConfig.setBackground(new java.awt.Color(153, 153, 255));
	pn_velocConfig.setLayout(new java.awt.CardLayout());
	add(pn_velocConfig);
	// Zero bounds keep this card panel invisible; the two velocity handlers still use it as the
	// owner of their format warning dialogs.
	pn_velocConfig.setBounds(0, 0, 0, 0);

	jPanel1
		.setBorder(javax.swing.BorderFactory.createTitledBorder(
			null, "Objetos e Marca\u00E7\u00F5es",
			javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
			javax.swing.border.TitledBorder.DEFAULT_POSITION,
			new java.awt.Font("Tahoma", 0, 11), new Color(0, 0, 0)));
	jPanel1.setPreferredSize(new java.awt.Dimension(200, 100));

	// The icon is loaded from the classpath under /imagens, so the gif must be packaged with the
	// classes for the panel to build.
	bt_InserirAgente
		.setIcon(new ImageIcon(
			getClass().getResource(
				"/imagens/IconePrincipalAgente.gif")));
	bt_InserirAgente.setToolTipText("Adicionar Alvo");
	bt_InserirAgente.setIconTextGap(0);
	bt_InserirAgente.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		bt_InserirAgenteActionPerformed(evt);
	    }
	});

	bt_SelecionarAgente
		.setIcon(new ImageIcon(getClass().getResource(
			"/imagens/IconeSelecionar.gif")));
	bt_SelecionarAgente.setToolTipText("Selecionar Agente");
	bt_SelecionarAgente.setIconTextGap(0);
	bt_SelecionarAgente.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		bt_SelecionarAgenteActionPerformed(evt);
	    }
	});

	// GroupLayout from the org.jdesktop.layout library places the insert and select buttons side
	// by side at fixed widths of 28 and 31 pixels.
	org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(
		jPanel1);
	jPanel1.setLayout(jPanel1Layout);
	jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(
		org.jdesktop.layout.GroupLayout.LEADING).add(
		jPanel1Layout
			.createSequentialGroup()
			.add(bt_InserirAgente,
				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
				28,
				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(
				org.jdesktop.layout.LayoutStyle.RELATED)
			.add(bt_SelecionarAgente,
				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
				31,
				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
			.add(119, 119, 119)));
	jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(
		org.jdesktop.layout.GroupLayout.LEADING).add(
		jPanel1Layout.createSequentialGroup().add(
			jPanel1Layout.createParallelGroup(
				org.jdesktop.layout.GroupLayout.LEADING, false)
				.add(bt_InserirAgente,
					org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
					28, Short.MAX_VALUE)
				.add(bt_SelecionarAgente,
					0,
					28, Short.MAX_VALUE)).add(42, 42, 42)));

	add(jPanel1);
	// The tool strip occupies the top 60 pixels; pn_AtributosAgente is placed at y=60 directly
	// beneath it.
	jPanel1.setBounds(0, 0, 150, 60);

	pn_AtributosAgente
		.setBorder(javax.swing.BorderFactory.createTitledBorder(
			null, "Atributos do Agente",
			javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
			javax.swing.border.TitledBorder.DEFAULT_POSITION,
			new java.awt.Font("Tahoma", 0, 11), new Color(0, 0, 0)));
	// Rows inside this panel sit 20 pixels apart: Id at y=20, Posicao 40, Tamanho 60, Raio Curva
	// Max 80, Veloc Polar 100 and Veloc Cart 120. They are followed by the communication group at
	// 140, the sensor group at 220 and the trajectory checkbox at 380.
	pn_AtributosAgente.setLayout(null);

	lb_IdAgente.setText("Id:");
	pn_AtributosAgente.add(lb_IdAgente);
	lb_IdAgente.setBounds(10, 20, 60, 20);

	tf_IdAgente.addFocusListener(new java.awt.event.FocusAdapter() {
	    public void focusGained(java.awt.event.FocusEvent evt) {
		tf_IdAgenteFocusGained(evt);
	    }
	});
	pn_AtributosAgente.add(tf_IdAgente);
	// tf_IdAgente holds the agent index used by every single-agent action below; when it is empty
	// those actions return without doing anything.
	tf_IdAgente.setBounds(80, 20, 65, 20);

	lb_Posicao.setText("Posicao:");
	pn_AtributosAgente.add(lb_Posicao);
	lb_Posicao.setBounds(10, 40, 60, 20);

	tf_Posicao.addFocusListener(new java.awt.event.FocusAdapter() {
	    public void focusGained(java.awt.event.FocusEvent evt) {
		tf_PosicaoFocusGained(evt);
	    }
	});
	pn_AtributosAgente.add(tf_Posicao);
	tf_Posicao.setBounds(80, 40, 65, 20);

	lb_VelocPolar.setText("Veloc Polar:");
	pn_AtributosAgente.add(lb_VelocPolar);
	lb_VelocPolar.setBounds(10, 100, 56, 20);

	// The initial text already matches the (mod,ang°) pattern that tf_VelocPolarActionPerformed
	// checks, so pressing Enter on it passes the format test.
	tf_VelocPolar.setText("(0,0\u00B0)");
	// A JTextField fires its action listener when Enter is pressed, so the polar text is parsed
	// only then, not while typing.
	tf_VelocPolar.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		tf_VelocPolarActionPerformed(evt);
	    }
	});
	tf_VelocPolar.addFocusListener(new java.awt.event.FocusAdapter() {
	    public void focusGained(java.awt.event.FocusEvent evt) {
		tf_VelocPolarFocusGained(evt);
	    }
	});
	pn_AtributosAgente.add(tf_VelocPolar);
	tf_VelocPolar.setBounds(80, 100, 65, 20);

	lb_VelocCart.setText("Veloc Cart:");
	pn_AtributosAgente.add(lb_VelocCart);
	lb_VelocCart.setBounds(10, 120, 60, 20);

	// The initial text matches the (Vx,Vy) pattern expected by tf_VelocCartActionPerformed.
	tf_VelocCart.setText("(0,0)");
	tf_VelocCart.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		tf_VelocCartActionPerformed(evt);
	    }
	});
	tf_VelocCart.addFocusListener(new java.awt.event.FocusAdapter() {
	    public void focusGained(java.awt.event.FocusEvent evt) {
		tf_VelocCartFocusGained(evt);
	    }
	});
	pn_AtributosAgente.add(tf_VelocCart);
	tf_VelocCart.setBounds(80, 120, 65, 20);

	lb_TamanhoAgente.setText("Tamanho:");
	pn_AtributosAgente.add(lb_TamanhoAgente);
	lb_TamanhoAgente.setBounds(10, 60, 60, 20);

	tf_TamanhoAgente.setText("(0,0)");
	tf_TamanhoAgente.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		tf_TamanhoAgenteActionPerformed(evt);
	    }
	});
	pn_AtributosAgente.add(tf_TamanhoAgente);
	tf_TamanhoAgente.setBounds(80, 60, 65, 20);

	lb_raioCurvaMax.setText("Raio Curva Max:");
	pn_AtributosAgente.add(lb_raioCurvaMax);
	lb_raioCurvaMax.setBounds(10, 80, 80, 20);

	tf_raioCurvaMax.setText("2");
	pn_AtributosAgente.add(tf_raioCurvaMax);
	tf_raioCurvaMax.setBounds(90, 80, 30, 20);

	lb_RotuloMetrosRaioCurvaMax.setText("m");
	pn_AtributosAgente.add(lb_RotuloMetrosRaioCurvaMax);
	lb_RotuloMetrosRaioCurvaMax.setBounds(120, 80, 10, 20);

	// The box starts checked, but its state reaches the agents only when it is clicked, through
	// chb_MostrarTrajetoriaActionPerformed.
	chb_MostrarTrajetoria.setSelected(true);
	chb_MostrarTrajetoria.setText("Mostrar Trajet\u00F3ria");
	chb_MostrarTrajetoria.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		chb_MostrarTrajetoriaActionPerformed(evt);
	    }
	});
	pn_AtributosAgente.add(chb_MostrarTrajetoria);
	// Placed at y=380, just below the sensor group, which spans y=220 to y=380.
	chb_MostrarTrajetoria.setBounds(10, 380, 120, 23);

	jPanel3
		.setBorder(javax.swing.BorderFactory.createTitledBorder(
			null, "Comunica\u00E7\u00E3o",
			javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
			javax.swing.border.TitledBorder.DEFAULT_POSITION,
			new java.awt.Font("Tahoma", 0, 11), new Color(0, 0, 0)));

	lb_NumSolucoesParaCompartilhar.setText("N\u00BA Solu.");

	// The default sharing limit of 10 reaches the agents only when the ok button next to it is
	// pressed.
	tf_NumSolucoesParaComunicar.setText("10");

	bt_NumSolucoesParaCompartilhar.setText("ok");
	bt_NumSolucoesParaCompartilhar
		.setToolTipText("n\u00FAmero de solu\u00E7\u00F5es para compartilhar");
	bt_NumSolucoesParaCompartilhar.setMargin(new Insets(2, 4, 2, 4));
	bt_NumSolucoesParaCompartilhar.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		bt_NumSolucoesParaCompartilharActionPerformed(evt);
	    }
	});

	jLabel1.setText("Memoria");

	bt_MemoriaSolucoes.setText("Show");
	bt_MemoriaSolucoes.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		bt_MemoriaSolucoesActionPerformed(evt);
	    }
	});

	org.jdesktop.layout.GroupLayout jPanel3Layout = new org.jdesktop.layout.GroupLayout(
		jPanel3);
	jPanel3.setLayout(jPanel3Layout);
	jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(
		org.jdesktop.layout.GroupLayout.LEADING).add(
		jPanel3Layout
			.createSequentialGroup()
			.add(jPanel3Layout.createParallelGroup(
				org.jdesktop.layout.GroupLayout.LEADING)
				.add(jLabel1)
				.add(lb_NumSolucoesParaCompartilhar))
			.addPreferredGap(
				org.jdesktop.layout.LayoutStyle.RELATED)
			.add(jPanel3Layout
				.createParallelGroup(
					org.jdesktop.layout.GroupLayout.LEADING)
				.add(
					tf_NumSolucoesParaComunicar,
					org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
					37,
					org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
				.add(
					tf_MemoriaSolucoes,
					org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
					37, Short.MAX_VALUE))
			.addPreferredGap(
				org.jdesktop.layout.LayoutStyle.RELATED)
			.add(jPanel3Layout
				.createParallelGroup(
					org.jdesktop.layout.GroupLayout.LEADING,
					false)
				.add(
					bt_MemoriaSolucoes,
					org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
					28,
					org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
				.add(
					bt_NumSolucoesParaCompartilhar,
					org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
					28,
					org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
			.add(22, 22, 22)));
	jPanel3Layout
		.setVerticalGroup(jPanel3Layout
			.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(jPanel3Layout
				.createSequentialGroup()
				.add(jPanel3Layout
					.createParallelGroup(
						org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lb_NumSolucoesParaCompartilhar)
					.add(
						tf_NumSolucoesParaComunicar,
						org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
						22,
						org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(bt_NumSolucoesParaCompartilhar))
				.addPreferredGap(
					org.jdesktop.layout.LayoutStyle.RELATED,
					-1, Short.MAX_VALUE)
				.add(jPanel3Layout
					.createParallelGroup(
						org.jdesktop.layout.GroupLayout.BASELINE)
					.add(jLabel1)
					.add(
						tf_MemoriaSolucoes,
						org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
						org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
						org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(bt_MemoriaSolucoes))));

	pn_AtributosAgente.add(jPanel3);
	jPanel3.setBounds(10, 140, 130, 80);

	jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
		"Sensores",
		javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
		javax.swing.border.TitledBorder.DEFAULT_POSITION,
		new java.awt.Font("Tahoma", 0, 11), new Color(0, 0, 0)));

	// Item order is relied on by the index checks in the sensor handlers. Index 0 maps to
	// getSensorDeVizinhanca, 1 to getSensorFitness and 2 to getSensorAntiColisao. Reordering these
	// strings without changing those checks would apply values to the wrong sensor.
	String stringSensorComboBox[] = { "Sensor de Vizinhan\u00E7a",
		"Sensor Fotografico", "Sensor AntiColisao" };

	cb_Sensor.setModel(new javax.swing.DefaultComboBoxModel(
		stringSensorComboBox));
	// Fires when the selection changes and reloads tf_AlcanceSensor with the diameter of the
	// chosen sensor of the current agent.
	cb_Sensor.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		cb_SensorActionPerformed(evt);
	    }
	});

	lb_AlcanceSensor.setText("Di\u00E2metro:");

	// The default 200 is passed unchanged as a diameter to setSensorDiametro by both assign
	// buttons, so the field must parse as a double.
	tf_AlcanceSensor.setText("200");

	lb_RotuloMetrosAlcanceSensor.setText("m");

	chb_MostrarSensor.setText("Mostrar Sensor ");
	chb_MostrarSensor.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		chb_MostrarSensorActionPerformed(evt);
	    }
	});

	bt_AtribuirSensor.setText("Atribuir");
	bt_AtribuirSensor.setMargin(new Insets(2, 2, 2, 2));
	bt_AtribuirSensor.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		bt_AtribuirSensorActionPerformed(evt);
	    }
	});

	bt_MostrarVizinhos.setText("Vizinhos");
	bt_MostrarVizinhos.setIconTextGap(0);
	bt_MostrarVizinhos.setMargin(new Insets(2, 2, 2, 2));
	bt_MostrarVizinhos.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		bt_MostrarVizinhosActionPerformed(evt);
	    }
	});

	bt_AtribuirATodosAgentes.setText("Todos");
	bt_AtribuirATodosAgentes.setIconTextGap(0);
	bt_AtribuirATodosAgentes.setMargin(new Insets(2, 2, 2, 2));
	bt_AtribuirATodosAgentes.setMinimumSize(new java.awt.Dimension(10, 23));
	bt_AtribuirATodosAgentes
		.setPreferredSize(new java.awt.Dimension(20, 23));
	bt_AtribuirATodosAgentes.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		bt_AtribuirATodosAgentesActionPerformed(evt);
	    }
	});

	bt_ConstruirMapa.setText("Mapa");
	bt_ConstruirMapa.setMargin(new Insets(2, 4, 2, 4));
	bt_ConstruirMapa.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		bt_ConstruirMapaActionPerformed(evt);
	    }
	});

	org.jdesktop.layout.GroupLayout jPanel2Layout = new org.jdesktop.layout.GroupLayout(
		jPanel2);
	jPanel2.setLayout(jPanel2Layout);
	jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(
		org.jdesktop.layout.GroupLayout.LEADING).add(
		jPanel2Layout
			.createSequentialGroup()
			.add(jPanel2Layout
				.createParallelGroup(
					org.jdesktop.layout.GroupLayout.LEADING)
				.add(
					jPanel2Layout
						.createSequentialGroup()
						.add(lb_AlcanceSensor)
						.addPreferredGap(
							org.jdesktop.layout.LayoutStyle.RELATED)
						.add(
							tf_AlcanceSensor,
							org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
							40,
							org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(
							org.jdesktop.layout.LayoutStyle.RELATED)
						.add(lb_RotuloMetrosAlcanceSensor))
				.add(chb_MostrarSensor)
				.add(
					cb_Sensor,
					org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
					114,
					org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
				.add(
					jPanel2Layout
						.createSequentialGroup()
						.add(
							jPanel2Layout
								.createParallelGroup(
									org.jdesktop.layout.GroupLayout.LEADING)
								.add(
									bt_AtribuirSensor,
									org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
									50,
									org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(
									bt_MostrarVizinhos,
									org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
									60,
									org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(
							org.jdesktop.layout.LayoutStyle.RELATED)
						.add(
							jPanel2Layout
								.createParallelGroup(
									org.jdesktop.layout.GroupLayout.LEADING)
								.add(
									bt_ConstruirMapa,
									org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
									48,
									org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(
									bt_AtribuirATodosAgentes,
									org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
									48,
									org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))))
			.addContainerGap()));
	jPanel2Layout
		.setVerticalGroup(jPanel2Layout
			.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(jPanel2Layout
				.createSequentialGroup()
				.add(cb_Sensor,
					org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
					org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
					org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(
					org.jdesktop.layout.LayoutStyle.RELATED)
				.add(jPanel2Layout
					.createParallelGroup(
						org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lb_AlcanceSensor)
					.add(
						tf_AlcanceSensor,
						org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
						org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
						org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(lb_RotuloMetrosAlcanceSensor))
				.addPreferredGap(
					org.jdesktop.layout.LayoutStyle.RELATED)
				.add(chb_MostrarSensor)
				.addPreferredGap(
					org.jdesktop.layout.LayoutStyle.RELATED)
				.add(jPanel2Layout
					.createParallelGroup(
						org.jdesktop.layout.GroupLayout.BASELINE)
					.add(bt_AtribuirSensor)
					.add(
						bt_AtribuirATodosAgentes,
						org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
						org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
						org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(
					org.jdesktop.layout.LayoutStyle.RELATED)
				.add(jPanel2Layout
					.createParallelGroup(
						org.jdesktop.layout.GroupLayout.BASELINE)
					.add(bt_MostrarVizinhos)
					.add(bt_ConstruirMapa))
				.addContainerGap(
					org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
					Short.MAX_VALUE)));

	pn_AtributosAgente.add(jPanel2);
	// The sensor group fills y=220 to y=380 of the attribute panel, between the communication
	// group and the trajectory checkbox.
	jPanel2.setBounds(10, 220, 130, 160);

	add(pn_AtributosAgente);
	pn_AtributosAgente.setBounds(0, 60, 150, 530);

    }

    /**
     * Shows the map built by the fitness sensor of the agent whose index is in tf_IdAgente, in a
     * plain modal dialog with no title and no icon.
     */
    private void bt_ConstruirMapaActionPerformed(java.awt.event.ActionEvent evt) {

	// An empty Id means no agent is chosen, so the button does nothing. Any other text that is not
	// an integer makes Integer.parseInt throw NumberFormatException further down.
	if (!tf_IdAgente.getText().equalsIgnoreCase("")) {
	    // obtem as variaveis globais
	    EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
	    ConjuntoDeAgentes conjuntoDeAgentes = espacoDeBusca.getAgentes();

	    // pega o valor de alcance do sensor
	    double alcanceSensor = Double
		    .parseDouble(tf_AlcanceSensor.getText());

	    // pega o id do agente
	    int agenteId = Integer.parseInt(tf_IdAgente.getText());
	    // Uses the same get the loops call with indices 0 to getNumAgentes()-1, so the typed Id is
	    // looked up the same way as a loop index.
	    Agente agente = conjuntoDeAgentes.get(agenteId);

	    // The cast requires the agent's fitness sensor to be a SensorFotografico; any other sensor
	    // type raises ClassCastException here.
	    BufferedImage mapa = ((SensorFotografico) agente.getSensorFitness())
		    .construirMapa();

	    // The dialog owner is two levels up the container tree, so the panel must already sit
	    // inside a parent container when this button is pressed.
	    JOptionPane.showMessageDialog(this.getParent().getParent(),
		    new ImageIcon(mapa), null, JOptionPane.PLAIN_MESSAGE, null);

	}

    }

    /**
     * Copies the checkbox state to all three sensors of every agent, whatever the combo box
     * selection is. The assign buttons, by contrast, set the flag only on the chosen sensor.
     */
    private void chb_MostrarSensorActionPerformed(java.awt.event.ActionEvent evt) {

	// obtem as variaveis globais
	EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
	ConjuntoDeAgentes conjuntoDeAgentes = espacoDeBusca.getAgentes();

	// le o valor do botao
	boolean mostrarSensor = chb_MostrarSensor.isSelected();

	// define para todos agentes
	for (int k = 0; k < conjuntoDeAgentes.getNumAgentes(); k++) {
	    Agente agente = conjuntoDeAgentes.get(k);
	    Sensor sensor;

	    // Each agent must have all three sensors set, because setMostrarSensor is called on each
	    // one without a null check.
	    sensor = agente.getSensorDeVizinhanca();
	    sensor.setMostrarSensor(mostrarSensor);

	    sensor = agente.getSensorFitness();
	    sensor.setMostrarSensor(mostrarSensor);

	    sensor = agente.getSensorAntiColisao();
	    sensor.setMostrarSensor(mostrarSensor);

	}

    }

    private void tf_VelocPolarFocusGained(java.awt.event.FocusEvent evt) {

    }

    private void tf_VelocCartFocusGained(java.awt.event.FocusEvent evt) {

    }

    private void tf_IdAgenteFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void tf_PosicaoFocusGained(java.awt.event.FocusEvent evt) {
    }

    /**
     * Parses text such as (5,30°) when Enter is pressed. Splitting at commas gives "(5" and
     * "30°)"; the first loses its opening parenthesis and the second is cut at the degree sign,
     * giving modulus 5 and angle 30. Text missing a comma, an opening parenthesis or °) brings up
     * the format warning. Decimals such as (5.5,30°) pass that check but make Integer.parseInt
     * throw NumberFormatException.
     */
    private void tf_VelocPolarActionPerformed(java.awt.event.ActionEvent evt) {
	boolean atualizaCoord1 = false;
	boolean atualizaCoord2 = false;

	// obtem a string
	String texto = tf_VelocPolar.getText();
	// verifica se tem as virgulas
	if (texto.contains(",") && texto.contains("(") && texto.contains("°)")) {
	    // separa a string
	    String partes[] = texto.split(",");
	    // obtem o modulo da string
	    String mod = partes[0].substring(1);
	    // obtem o angulo da string
	    String ang[] = partes[1].split("°");
	    // converte o modulo para Int
	    int valorModulo = Integer.parseInt(mod);
	    // converte o angulo para int
	    int valorAngulo = Integer.parseInt(ang[0]);
	    if (atualizaCoord1 && atualizaCoord2) {
		// Two-decimal patterns are used for the Cartesian output; "#.##" drops trailing zeros, so
		// 5.00 prints as 5.
		DecimalFormat df_vx = new DecimalFormat("#.##");
		DecimalFormat df_vy = new DecimalFormat("#.##");
		// calcula as componentes cartesianas
		double vx = (valorModulo * Math.cos(Math.toRadians(valorAngulo)));
		// Cartesian components are modulus times cosine and sine of the angle in radians. For
		// (5,90°) this gives about 3e-16 and 5, which format as (0,5).
		double vy = (valorModulo * Math.sin(Math.toRadians(valorAngulo)));
		tf_VelocCart.setText("(" + df_vx.format(vx) + ","
			+ df_vy.format(vy) + ")");
	    }

	} else {
	    // se deu erro de formatacao avisa ao usuario
	    JOptionPane
		    .showMessageDialog(pn_velocConfig,
			    "Entrada mal formatada!\nA entrada deve seguir o padrão: (mod,ang°)");

	}
    }

    /**
     * Parses text such as (3,4) when Enter is pressed. Splitting at the comma gives "(3" and "4)";
     * the first loses its leading character and the second its trailing one, giving integers 3 and
     * 4. These are handed to Conversor for the polar form. Text without a comma or both
     * parentheses shows the (Vx,Vy) format warning instead.
     */
    private void tf_VelocCartActionPerformed(java.awt.event.ActionEvent evt) {
	boolean atualizaCoordPolar = false;
	// obtem a string
	String texto = tf_VelocCart.getText();
	// verifica se tem as virgulas
	if (texto.contains(",") && texto.contains("(") && texto.contains(")")) {
	    // separa a string
	    String partes[] = texto.split(",");
	    // obtem a componente x da string
	    String vx = partes[0].substring(1);
	    // obtem a componente y da string
	    String vy = partes[1].substring(0, partes[1].length() - 1);
	    // converte a componente x em inteiro
	    int valorVx = Integer.parseInt(vx);
	    // converte a componente y em inteiro
	    int valorVy = Integer.parseInt(vy);

	    // The returned array is read with index 0 as the modulus and index 1 as the angle.
	    double[] velocPolar = Conversor.coordCartesianaParaPolar(valorVx,
		    valorVy);

	    double moduloV = velocPolar[0];
	    double anguloV = velocPolar[1];

	    // Debug trace to standard output of the parsed components and of the converted angle.
	    System.out.println("valorVy: " + valorVy + "  valorVx: " + valorVx);
	    System.out.println("anguloV: " + anguloV);

	    if (atualizaCoordPolar) {
		// calcula o modulo
		int mod = (int) moduloV;
		// calcula o angulo
		int ang = (int) anguloV;
		// The (int) casts truncate toward zero, so a modulus of 5.9 is written as 5 inside the
		// (mod,ang°) text.
		tf_VelocPolar.setText("(" + mod + "," + ang + "°)");
	    }

	} else {
	    // se deu erro de formatacao avisa ao usuario
	    JOptionPane
		    .showMessageDialog(pn_velocConfig,
			    "Entrada mal formatada!\nA entrada deve seguir o padrão: (Vx,Vy)");

	}
    }

    /**
     * Each press resets the shared insert tool to a 16x16 size and the pair {5, 0} as its polar
     * velocity, then makes it the active canvas tool. Any other defaults set on the tool elsewhere
     * are overwritten here.
     */
    private void bt_InserirAgenteActionPerformed(java.awt.event.ActionEvent evt)
    {
	double[] tamanhoPadraoAgente = { 16, 16 };
	double[] velocidadePadraoAgente = { 5, 0 };
	ferramentaInserirAgente.setTamanhoPadraoAgente(tamanhoPadraoAgente);
	ferramentaInserirAgente
		.setVelocidadePolarPadraoAgente(velocidadePadraoAgente);
	// muda para a ferramenta de inserir agente
	canvas.mudarFerramenta(ferramentaInserirAgente);

    }

    /**
     * Activates the selection tool built once in inicializarListeners; the canvas must be set for
     * this switch.
     */
    private void bt_SelecionarAgenteActionPerformed(
	    java.awt.event.ActionEvent evt) {
	// muda para a ferramenta de selecionar agente
	canvas.mudarFerramenta(ferramentaSelecionarAgente);
    }

    private void tf_TamanhoAgenteActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Writes the tf_AlcanceSensor diameter and the Mostrar Sensor flag onto the one sensor chosen
     * in cb_Sensor for the agent in tf_IdAgente. The diameter is parsed before the Id, so text
     * that is not a number throws before any agent is looked up. The three index checks cannot
     * overlap, and with no selection (-1) nothing is written.
     */
    private void bt_AtribuirSensorActionPerformed(
	    java.awt.event.ActionEvent evt) {

	if (!tf_IdAgente.getText().equalsIgnoreCase("")) {
	    // obtem as variaveis globais
	    EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
	    ConjuntoDeAgentes conjuntoDeAgentes = espacoDeBusca.getAgentes();

	    // pega o valor de alcance do sensor
	    double alcanceSensor = Double
		    .parseDouble(tf_AlcanceSensor.getText());

	    // pega o id do agente
	    int agenteId = Integer.parseInt(tf_IdAgente.getText());

	    // seta o valor atribuido para o sensor do agente com o id igual ao
	    // da tf_IdAgente
	    if (cb_Sensor.getSelectedIndex() == 0) {
		Sensor sensor;
		// Index 0, the first combo entry, targets the neighbourhood sensor that
		// bt_MostrarVizinhosActionPerformed also queries, so this diameter feeds that neighbour
		// list.
		sensor = conjuntoDeAgentes.get(agenteId).getSensorDeVizinhanca();
		sensor.setMostrarSensor(chb_MostrarSensor.isSelected());
		sensor.setSensorDiametro(alcanceSensor);
	    } 
	    
	    if (cb_Sensor.getSelectedIndex() == 1) {
		// Index 1 targets the fitness sensor, the same object bt_ConstruirMapaActionPerformed
		// casts to SensorFotografico.
		Sensor sensor = conjuntoDeAgentes.get(agenteId).getSensorFitness();
		sensor.setMostrarSensor(chb_MostrarSensor.isSelected());
		sensor.setSensorDiametro(alcanceSensor);
	    } 

	    if (cb_Sensor.getSelectedIndex() == 2) {
		// Index 2 targets the anti-collision sensor.
		Sensor sensor = conjuntoDeAgentes.get(agenteId).getSensorAntiColisao();
		sensor.setMostrarSensor(chb_MostrarSensor.isSelected());
		sensor.setSensorDiametro(alcanceSensor);
	    }

	}

    }

    /**
     * Works as the reverse of the assign button: it reads the chosen sensor's diameter into
     * tf_AlcanceSensor, so switching the combo shows the current value before editing. With an
     * empty Id the field keeps its previous text.
     */
    private void cb_SensorActionPerformed(java.awt.event.ActionEvent evt) {

	if (!tf_IdAgente.getText().equalsIgnoreCase("")) {
	    // obtem as variaveis globais
	    EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
	    ConjuntoDeAgentes conjuntoDeAgentes = espacoDeBusca.getAgentes();

	    // pega o id do agente
	    int agenteId = Integer.parseInt(tf_IdAgente.getText());

	    // mostra o diametro do sensor escolhido do agente com o id igual ao
	    // da tf_IdAgente
	    if (cb_Sensor.getSelectedIndex() == 0) {
		Sensor sensor;
		sensor = conjuntoDeAgentes.get(agenteId).getSensorDeVizinhanca();
		// Concatenating a double with "" gives text such as 200.0, which Double.parseDouble
		// accepts on the next assign.
		tf_AlcanceSensor.setText(sensor.getSensorDiametro() + "");
	    } 
	    
	    if (cb_Sensor.getSelectedIndex() == 1) {
		Sensor sensor = conjuntoDeAgentes.get(agenteId).getSensorFitness();
		tf_AlcanceSensor.setText(sensor.getSensorDiametro() + "");
	    } 

	    if (cb_Sensor.getSelectedIndex() == 2) {
		Sensor sensor = conjuntoDeAgentes.get(agenteId).getSensorAntiColisao();
		tf_AlcanceSensor.setText(sensor.getSensorDiametro() + "");
	    }

	}

    }

    /**
     * Does the same write as bt_AtribuirSensorActionPerformed but for every agent index from 0 to
     * getNumAgentes()-1, and needs no Id. The diameter is parsed before the loop, so bad text
     * throws even when the agent set is empty.
     */
    private void bt_AtribuirATodosAgentesActionPerformed(
	    java.awt.event.ActionEvent evt) {
	// obtem as variaveis globais
	EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
	ConjuntoDeAgentes conjuntoDeAgentes = espacoDeBusca.getAgentes();

	// pega o valor de alcance do sensor
	double alcanceSensor = Double.parseDouble(tf_AlcanceSensor.getText());

	// getNumAgentes is called again on every pass, so the bound follows the set's current size
	// while the loop runs.
	for (int k = 0; k < conjuntoDeAgentes.getNumAgentes(); k++) {
	    // seta o valor atribuido para o sensor escolhido de cada agente

	    if (cb_Sensor.getSelectedIndex() == 0) {
		Sensor sensor;
		sensor = conjuntoDeAgentes.get(k).getSensorDeVizinhanca();
		sensor.setMostrarSensor(chb_MostrarSensor.isSelected());
		sensor.setSensorDiametro(alcanceSensor);
	    } 
	    
	    if (cb_Sensor.getSelectedIndex() == 1) {
		Sensor sensor = conjuntoDeAgentes.get(k).getSensorFitness();
		sensor.setMostrarSensor(chb_MostrarSensor.isSelected());
		sensor.setSensorDiametro(alcanceSensor);
	    } 

	    if (cb_Sensor.getSelectedIndex() == 2) {
		Sensor sensor = conjuntoDeAgentes.get(k).getSensorAntiColisao();
		sensor.setMostrarSensor(chb_MostrarSensor.isSelected());
		sensor.setSensorDiametro(alcanceSensor);
	    }

	}

    }

    /**
     * Lists the agents that the chosen agent's neighbourhood sensor reports at that agent's
     * current position, and shows them in a dialog.
     */
    private void bt_MostrarVizinhosActionPerformed(java.awt.event.ActionEvent evt) {

	if (!tf_IdAgente.getText().equalsIgnoreCase("")) {
	    // obtem as variaveis globais
	    EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
	    ConjuntoDeAgentes conjuntoDeAgentes = espacoDeBusca.getAgentes();

	    // pega o id do agente
	    int agenteId = Integer.parseInt(tf_IdAgente.getText());

	    // pega o sensor de vizinhanca do agente que teve seu id digitado
	    SensorDeVizinhanca sensorDeVizinhanca = conjuntoDeAgentes
		    .get(agenteId).getSensorDeVizinhanca();

	    // pega a posicao deste agente
	    double[] posicao = conjuntoDeAgentes.get(agenteId).getPosicao();

	    // usa o sensorResponse
	    ConjuntoDeAgentes idsVizinhos = sensorDeVizinhanca
		    .sensorResponse(posicao);

	    // Builds the list with one id per line, for example "Vizinhos do agente 2:" followed by
	    // "id: 0" and "id: 5".
	    StringBuffer vizinhos = new StringBuffer();
	    vizinhos.append("Vizinhos do agente ");
	    vizinhos.append(agenteId);
	    vizinhos.append(":\n");
	    // Each listed id comes from getIdAgente of a returned agent, not from its position in the
	    // response set.
	    for (int v = 0; v < idsVizinhos.getNumAgentes(); v++) {
		vizinhos.append("id: ");
		vizinhos.append(idsVizinhos.get(v).getIdAgente());
		vizinhos.append("\n");

	    }
	    // The same text also goes to standard output.
	    System.out.println(vizinhos);
	    // The dialog owner is three levels up, so the panel needs at least two ancestors for this
	    // getParent chain to reach its last call.
	    JOptionPane.showMessageDialog(this.getParent().getParent()
		    .getParent(), vizinhos);
	}

    }

    /**
     * Copies the checkbox state to every agent present at the moment of the click. This handler
     * does not touch agents added later.
     */
    private void chb_MostrarTrajetoriaActionPerformed(
	    java.awt.event.ActionEvent evt) {

	// obtem as variaveis globais
	EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
	ConjuntoDeAgentes conjuntoDeAgentes = espacoDeBusca.getAgentes();

	// seta para todos agentes
	for (int i = 0; i < conjuntoDeAgentes.getNumAgentes(); i++) {
	    Agente agente = conjuntoDeAgentes.get(i);
	    agente.setMostrarTrajetoria(chb_MostrarTrajetoria.isSelected());
	}

    }

    /**
     * Parses tf_NumSolucoesParaComunicar, 10 by default, and gives every agent the same maximum
     * number of solutions to transmit. Text that is not an integer throws before any agent
     * changes.
     */
    private void bt_NumSolucoesParaCompartilharActionPerformed(
	    java.awt.event.ActionEvent evt) {
	// obtem as variaveis globais
	EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
	ConjuntoDeAgentes conjuntoDeAgentes = espacoDeBusca.getAgentes();

	// le o valor digitado para o numero de solucoes para compartilhar
	int numero = Integer.parseInt(tf_NumSolucoesParaComunicar.getText());
	// define o numero de solucoes para compartilhar
	for (int i = 0; i < conjuntoDeAgentes.getNumAgentes(); i++) {
	    Agente agente = conjuntoDeAgentes.get(i);
	    agente.setNumeroMaxDeSolucoesParaTransmitir(numero);
	}
    }

    /**
     * Shows in tf_MemoriaSolucoes how many solutions the chosen agent's memory holds. The value is
     * read once per press and does not refresh by itself.
     */
    private void bt_MemoriaSolucoesActionPerformed(
	    java.awt.event.ActionEvent evt) {

	if (!tf_IdAgente.getText().equalsIgnoreCase("")) {
	    // obtem as variaveis globais
	    EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
	    ConjuntoDeAgentes conjuntoDeAgentes = espacoDeBusca.getAgentes();

	    int agenteId = Integer.parseInt(tf_IdAgente.getText());
	    // le o valor da memoria de solucoes
	    int tamMemoria = conjuntoDeAgentes.get(agenteId)
		    .getMemoriaDeSolucoes().getNumSolucoes();
	    tf_MemoriaSolucoes.setText(tamMemoria + "");
	}

    }

    /**
     * Opens the panel alone in a JFrame on the event dispatch thread, passing null as the Canvas.
     */
    public static void main(String args[]) {
	java.awt.EventQueue.invokeLater(new Runnable() {
	    public void run() {
		final JFrame frame;
		frame = new JFrame();
		PainelFerramentaAgentes panel = new PainelFerramentaAgentes(
			null);
		panel.setPreferredSize(new java.awt.Dimension(200, 300));
		panel.setVisible(true);
		frame.setContentPane(panel);
		frame.setVisible(true);
		frame.setSize(new java.awt.Dimension(200, 300));
		// pack runs after setSize, so the final frame size comes from the content pane's preferred
		// size plus the frame decorations, not from the earlier setSize call.
		frame.pack();

	    }
	});
    }

    private JButton bt_InserirAgente;
    private JPanel jPanel1;
    /**
     * Invisible zero-size panel used only as the owner of the velocity format warnings.
     */
    private JPanel pn_velocConfig;
    private JButton bt_SelecionarAgente;
    private JPanel pn_AtributosAgente;
    private JLabel lb_IdAgente;
    /**
     * The shared selection for every single-agent action; tools receive this panel and can reach
     * this field through getTf_IdAgente.
     */
    private JTextField tf_IdAgente;
    private JLabel lb_Posicao;
    private JTextField tf_Posicao;
    private JLabel lb_VelocPolar;
    private JTextField tf_VelocPolar;
    private JLabel lb_VelocCart;
    private JTextField tf_VelocCart;
    private JLabel lb_TamanhoAgente;
    private JTextField tf_TamanhoAgente;
    private JPanel jPanel2;
    /**
     * The combo box holds the three sensor labels; its selected index decides which sensor the
     * handlers read or write.
     */
    private JComboBox cb_Sensor;
    private JLabel lb_AlcanceSensor;
    /**
     * Its text is parsed as a double diameter by both assign buttons and rewritten by
     * cb_SensorActionPerformed.
     */
    private JTextField tf_AlcanceSensor;
    private javax.swing.JButton bt_MostrarVizinhos;
    private JLabel lb_RotuloMetrosAlcanceSensor;
    private JCheckBox chb_MostrarSensor;
    private javax.swing.JButton bt_AtribuirSensor;
    private javax.swing.JButton bt_ConstruirMapa;
    private javax.swing.JButton bt_AtribuirATodosAgentes;

    // Variaveis para mudar ferramenta no canvas
    private FerramentaInserirAgente ferramentaInserirAgente = null;
    /**
     * Both tools are null until inicializarListeners runs at the end of the constructor.
     */
    private FerramentaSelecionarAgente ferramentaSelecionarAgente = null;
    private javax.swing.JTextField tf_MemoriaSolucoes;
    private javax.swing.JButton bt_MemoriaSolucoes;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JButton bt_NumSolucoesParaCompartilhar;
    private javax.swing.JTextField tf_NumSolucoesParaComunicar;
    private javax.swing.JLabel lb_NumSolucoesParaCompartilhar;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JCheckBox chb_MostrarTrajetoria;
    private javax.swing.JLabel lb_RotuloMetrosRaioCurvaMax;
    private javax.swing.JTextField tf_raioCurvaMax;
    private javax.swing.JLabel lb_raioCurvaMax;

    /**
     * Returns the field that is actually on screen. Text set through it is displayed and is what
     * the map, sensor, neighbour and memory handlers parse as the agent index.
     */
    public JTextField getTf_IdAgente() {
	return tf_IdAgente;
    }

    /**
     * Replaces only the reference: the component added to pn_AtributosAgente in initComponents
     * stays on screen. From then on the handlers read the new, undisplayed object.
     */
    public void setTf_IdAgente(JTextField tf_IdAgente) {
	this.tf_IdAgente = tf_IdAgente;
    }

    /**
     * Returns the on-screen Posicao field; no handler in this panel reads it.
     */
    public JTextField getTf_Posicao() {
	return tf_Posicao;
    }

    /**
     * Swapping the reference leaves the displayed Posicao field in place.
     */
    public void setTf_Posicao(JTextField tf_Posicao) {
	this.tf_Posicao = tf_Posicao;
    }

    /**
     * Returns the field whose Enter handler parses the (Vx,Vy) text.
     */
    public JTextField getTf_VelocCart() {
	return tf_VelocCart;
    }

    /**
     * After this call the displayed field still fires its Enter handler, but that handler parses
     * the text of the new object.
     */
    public void setTf_VelocCart(JTextField tf_VelocCart) {
	this.tf_VelocCart = tf_VelocCart;
    }

    /**
     * Returns the field whose Enter handler parses the (mod,ang°) text.
     */
    public JTextField getTf_VelocPolar() {
	return tf_VelocPolar;
    }

    /**
     * After this call the displayed field still fires its Enter handler, but that handler parses
     * the text of the new object.
     */
    public void setTf_VelocPolar(JTextField tf_VelocPolar) {
	this.tf_VelocPolar = tf_VelocPolar;
    }

    /**
     * Returns the on-screen Tamanho field, whose Enter handler does nothing.
     */
    public JTextField getTf_TamanhoAgente() {
	return tf_TamanhoAgente;
    }

    /**
     * Swapping the reference leaves the displayed Tamanho field and its listener in place.
     */
    public void setTf_TamanhoAgente(JTextField tf_TamanhoAgente) {
	this.tf_TamanhoAgente = tf_TamanhoAgente;
    }

}
