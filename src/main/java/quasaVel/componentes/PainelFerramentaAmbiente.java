/*
 * Builds a Swing sidebar that stacks four sections at fixed pixel positions: drawing tools,
 * colors, water current (speed and direction) and environment dimensions. Each "Atribuir" button
 * parses its text fields when pressed and writes the result into the shared EspacoDeBusca
 * singleton, so typing alone changes nothing in the search space. The direction slider only copies
 * its value into the direction text field, and that value reaches the search space only through
 * the current's button. The color and drawing-tool panels receive this panel at construction,
 * while the Canvas is exposed through getCanvas.
 */
package quasaVel.componentes;

import algoritmo.EspacoDeBusca;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Classe que contem a representação gráfica da configuração de atributos
 * do painel de ferramentas do simulador. Aqui podem ser configurados alguns
 * atributos do espaco de busca. É possível alterar a DIMENSAO DO AMBIENTE, assim
 * como a cor de fundo, e atribuir uma correnteza nele.
 */
public class PainelFerramentaAmbiente extends MeuPainel {

	/**
	 * Stays null until the constructor's last step, and stays null for good when built through
	 * main.
	 */
	private Canvas canvas = null;

	/**
	 * The look and feel is changed before any component exists, so every widget is created under
	 * it. The canvas is stored only after initComponents, so anything calling getCanvas while the
	 * child panels are being built sees null.
	 */
	public PainelFerramentaAmbiente(Canvas canvas) {
		super.mudarLookAndFeel();
		initComponents();
		this.canvas = canvas;
	}

	/**
	 * Each section is a 140-pixel-wide block placed at x = 0 and stacked down the panel: drawing
	 * tools at y 0 to 120, colors at 120 to 210, current at 210 to 320, dimensions at 320 to 430.
	 * The 430 total matches the preferred height main gives the panel.
	 */
	private void initComponents() {
		jPanel1 = new PainelCores(this);
		jPanel2 = new JPanel();
		tf_valorCorrenteza = new JTextField();
		lb_metrosPorSegundos = new JLabel();
		tf_direcaoCorrenteza = new JTextField();
		lb_simboloGraus = new JLabel();
		js_direcaoCorrenteza = new JSlider();
		bt_AtribuirVelocidade = new JButton();
		this.pn_FerramentasDesenho = new PainelFerramentasDesenho(this);
		pn_AtributosEspacoBusca = new JPanel();
		lb_DimensaoX = new JLabel();
		lb_DimensaoY = new JLabel();
		tf_DimensaoX = new JTextField();
		tf_DimensaoY = new JTextField();
		lb_RotuloMetroX = new JLabel();
		lb_RotuloMetroY = new JLabel();
		bt_AtribuirDimensoes = new JButton();

		// With no layout manager, a child gets a size only from its setBounds call; a section
		// added without one would have zero size and not show.
		setLayout(null);

		// The color panel's GroupLayout holds only a flexible gap, giving it a preferred size of
		// 140 by 90 without arranging any component.
		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 140, Short.MAX_VALUE)
		);
		jPanel1Layout.setVerticalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 90, Short.MAX_VALUE)
		);

		add(jPanel1);
		jPanel1.setBounds(0, 120, 140, 90);

		// The titled border groups the speed field, direction field, slider and button visually as
		// the current section.
		jPanel2.setBorder(BorderFactory.createTitledBorder(null, "Correnteza", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11), new Color(0, 0, 0)));

		// Starting speed shown to the user; it is sent to the search space only when the button is
		// pressed.
		tf_valorCorrenteza.setText("1");
		tf_valorCorrenteza.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				tf_valorCorrentezaActionPerformed(evt);
			}
		});

		lb_metrosPorSegundos.setHorizontalAlignment(SwingConstants.CENTER);
		lb_metrosPorSegundos.setText("m/s");

		// Starts at 90 so the text agrees with the slider's initial position.
		tf_direcaoCorrenteza.setText("90");
		tf_direcaoCorrenteza.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				tf_direcaoCorrentezaActionPerformed(evt);
			}
		});
		lb_simboloGraus.setText("º");

		// The minimum stays at JSlider's default of 0, so directions run from 0 to 360 degrees.
		// The knob starts at the 90 shown in the text field, set before the listener is added.
		js_direcaoCorrenteza.setMaximum(360);
		js_direcaoCorrenteza.setValue(90);
		js_direcaoCorrenteza.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				js_direcaoCorrentezaStateChanged(evt);
			}
		});

		bt_AtribuirVelocidade.setText("Atribuir");
		bt_AtribuirVelocidade.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				bt_AtribuirVelocidadeActionPerformed(evt);
			}
		});

		// Both text fields are fixed at 30 pixels and the button at 82, while the slider has
		// minimum and preferred width 0 and stretches to the width of the widest row.
		GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(
			jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanel2Layout.createSequentialGroup()
				.addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
					.addGroup(jPanel2Layout.createSequentialGroup()
						.addComponent(tf_valorCorrenteza, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
						.addComponent(lb_metrosPorSegundos, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(tf_direcaoCorrenteza, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(lb_simboloGraus))
					.addComponent(js_direcaoCorrenteza, 0, 0, Short.MAX_VALUE)
					.addComponent(bt_AtribuirVelocidade, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE))
				.addContainerGap(31, Short.MAX_VALUE))
		);
		jPanel2Layout.setVerticalGroup(
			jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanel2Layout.createSequentialGroup()
				.addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(tf_valorCorrenteza, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(lb_metrosPorSegundos, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
						.addComponent(tf_direcaoCorrenteza, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(lb_simboloGraus)))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(js_direcaoCorrenteza, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(bt_AtribuirVelocidade))
		);

		add(jPanel2);
		jPanel2.setBounds(0, 210, 140, 110);

		// As with the color panel, this layout holds only a gap, giving the drawing-tools panel a
		// preferred size of 140 by 120.
		GroupLayout pn_FerramentasDesenhoLayout = new GroupLayout(this.pn_FerramentasDesenho);
		this.pn_FerramentasDesenho.setLayout(pn_FerramentasDesenhoLayout);
		pn_FerramentasDesenhoLayout.setHorizontalGroup(
			pn_FerramentasDesenhoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 140, Short.MAX_VALUE)
		);
		pn_FerramentasDesenhoLayout.setVerticalGroup(
			pn_FerramentasDesenhoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 120, Short.MAX_VALUE)
		);

		add(this.pn_FerramentasDesenho);
		this.pn_FerramentasDesenho.setBounds(0, 0, 140, 120);

		pn_AtributosEspacoBusca
				.setBorder(BorderFactory.createTitledBorder(null, "Dimensões do Ambiente", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11),
						new Color(0, 0, 0)));

		lb_DimensaoX.setText("Dimensão X:");

		lb_DimensaoY.setText("Dimensão Y:");

		// The 1027 by 655 defaults are text only; the search space's limits stay as they were
		// until the dimensions button is pressed.
		tf_DimensaoX.setText("1027");
		tf_DimensaoX.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				tf_DimensaoXActionPerformed(evt);
			}
		});

		tf_DimensaoY.setText("655");
		tf_DimensaoY.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				tf_DimensaoYActionPerformed(evt);
			}
		});

		lb_RotuloMetroX.setText("m");

		lb_RotuloMetroY.setText("m");

		bt_AtribuirDimensoes.setText("Atribuir");
		bt_AtribuirDimensoes.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				bt_AtribuirDimensoesActionPerformed(evt);
			}
		});

		// The X and Y rows share one column, the "m" labels sit in a column to their right, and
		// the button spans below at a fixed 82 pixels.
		GroupLayout pn_AtributosEspacoBuscaLayout = new GroupLayout(pn_AtributosEspacoBusca);
		pn_AtributosEspacoBusca.setLayout(pn_AtributosEspacoBuscaLayout);
		pn_AtributosEspacoBuscaLayout.setHorizontalGroup(
			pn_AtributosEspacoBuscaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(pn_AtributosEspacoBuscaLayout.createSequentialGroup()
				.addGroup(pn_AtributosEspacoBuscaLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
					.addGroup(pn_AtributosEspacoBuscaLayout.createSequentialGroup()
						.addComponent(lb_DimensaoX)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(tf_DimensaoX, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
					.addGroup(pn_AtributosEspacoBuscaLayout.createSequentialGroup()
						.addComponent(lb_DimensaoY)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(tf_DimensaoY)))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(pn_AtributosEspacoBuscaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(pn_AtributosEspacoBuscaLayout.createSequentialGroup()
						.addComponent(lb_RotuloMetroY, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGap(10, 10, 10))
					.addGroup(pn_AtributosEspacoBuscaLayout.createSequentialGroup()
						.addComponent(lb_RotuloMetroX, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap()))
				)
			.addComponent(bt_AtribuirDimensoes, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
		);
		pn_AtributosEspacoBuscaLayout.setVerticalGroup(
			pn_AtributosEspacoBuscaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(pn_AtributosEspacoBuscaLayout.createSequentialGroup()
				.addGroup(pn_AtributosEspacoBuscaLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(lb_DimensaoX)
					.addComponent(tf_DimensaoX, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(lb_RotuloMetroX))
				.addGap(12, 12, 12)
				.addGroup(pn_AtributosEspacoBuscaLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(lb_DimensaoY)
					.addComponent(tf_DimensaoY, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(lb_RotuloMetroY))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(bt_AtribuirDimensoes)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		add(pn_AtributosEspacoBusca);
		pn_AtributosEspacoBusca.setBounds(0, 320, 140, 110);

	}

	/**
	 * This handler and the three other empty field handlers mean pressing Enter in a text field
	 * applies nothing; only the two buttons write values.
	 */
	private void tf_direcaoCorrentezaActionPerformed(ActionEvent evt) {
	}

	private void tf_valorCorrentezaActionPerformed(ActionEvent evt) {
	}

	/**
	 * Packs the current as a polar pair, speed in m/s at index 0 and direction in degrees at index
	 * 1, for example "1" and "90" give {1.0, 90.0}. Both fields are parsed before the setter runs,
	 * so text that Double.parseDouble rejects, including an empty field, throws
	 * NumberFormatException and leaves the search space unchanged. The typed direction is not
	 * limited to the slider's 0 to 360, so 400 is passed on as 400.0.
	 */
	private void bt_AtribuirVelocidadeActionPerformed(ActionEvent evt) {
		EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
		// A new array is made on every press, so the search space never shares one array across
		// presses.
		double[] veloCorrentezaPolar = new double[2];

		veloCorrentezaPolar[0] = Double.parseDouble(tf_valorCorrenteza.getText());
		veloCorrentezaPolar[1] = Double.parseDouble(tf_direcaoCorrenteza.getText());

		espacoDeBusca.setVeloCorrentezaPolar(veloCorrentezaPolar);
	}

	/**
	 * While the user is still dragging, getValueIsAdjusting is true and the text is left alone. A
	 * drag from 90 to 180 therefore writes "180" once, on release. The copy runs one way only:
	 * editing the text field never moves the slider.
	 */
	private void js_direcaoCorrentezaStateChanged(ChangeEvent evt) {
		if (!js_direcaoCorrenteza.getValueIsAdjusting()) {
			int valorDirecao = js_direcaoCorrenteza.getValue();
			tf_direcaoCorrenteza.setText(valorDirecao + "");
		}
	}

	private void tf_DimensaoYActionPerformed(ActionEvent evt) {
	}

	private void tf_DimensaoXActionPerformed(ActionEvent evt) {
	}

	/**
	 * Both values are parsed with Integer.parseInt before either setter runs, so a decimal such as
	 * "1027.5" or an empty field throws before any limit changes. X and Y are never left half
	 * updated by a parse failure.
	 */
	private void bt_AtribuirDimensoesActionPerformed(ActionEvent evt) {
		EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
		// The array only carries the two parsed values between parsing and the two setter calls.
		int[] dimensaoDoEspaco = new int[2];

		dimensaoDoEspaco[0] = Integer.parseInt(tf_DimensaoX.getText());
		dimensaoDoEspaco[1] = Integer.parseInt(tf_DimensaoY.getText());

		espacoDeBusca.setLimiteMaxCoordX(dimensaoDoEspaco[0]);
		espacoDeBusca.setLimiteMaxCoordY(dimensaoDoEspaco[1]);

	}

	// para visualizar
	public static void main(String args[]) {
		// The frame is built and shown on the event dispatch thread, as Swing components expect.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				JFrame frame = new JFrame();
				// Built with a null canvas, so getCanvas returns null in this preview.
				PainelFerramentaAmbiente panel = new PainelFerramentaAmbiente(null);
				panel.setPreferredSize(new Dimension(200, 430));

				panel.setVisible(true);
				frame.setContentPane(panel);
				frame.setVisible(true);
				frame.setSize(new Dimension(200, 300));
				// pack() runs after setSize and resizes the frame to its preferred size, which
				// comes from the panel's preferred 200 x 430, down to the dimensions section, plus the
				// frame decorations.
				frame.pack();
			}
		});
	}

	/**
	 * Returns whatever the constructor stored, which is null during initComponents and whenever
	 * null was passed in.
	 */
	public Canvas getCanvas() {
		return canvas;
	}

	/**
	 * These component fields are all assigned in initComponents, before the constructor stores the
	 * canvas.
	 */
	private JButton bt_AtribuirDimensoes;
	private JButton bt_AtribuirVelocidade;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JSlider js_direcaoCorrenteza;
	private JLabel lb_DimensaoX;
	private JLabel lb_DimensaoY;
	private JLabel lb_RotuloMetroX;
	private JLabel lb_RotuloMetroY;
	private JLabel lb_metrosPorSegundos;
	private JLabel lb_simboloGraus;
	private JPanel pn_FerramentasDesenho;
	private JPanel pn_AtributosEspacoBusca;
	private JTextField tf_DimensaoX;
	private JTextField tf_DimensaoY;
	private JTextField tf_direcaoCorrenteza;
	private JTextField tf_valorCorrenteza;
}
