/*
 * Drives the agent tool panel of the single Programa window through its private fields, button
 * clicks and synthetic mouse events on the canvas, then checks the agents in the EspacoDeBusca
 * singleton and the dialogs the panel opens.
 */
package quasaVel.componentes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import algoritmo.Agente;
import algoritmo.EspacoDeBusca;

import quasaVel.Gui;

import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class PainelFerramentaAgentesTest {

    static PainelFerramentaAgentes painel() throws Exception {
        // painelFerramentas is private in Programa, so it is read by reflection.
        PainelFerramentas painelFerramentas = Gui.campo(Gui.programa(), "painelFerramentas");
        return painelFerramentas.getPainelFerramentaAgentes();
    }

    static void botao(PainelFerramentaAgentes painel, String nome) throws Exception {
        ((JButton) Gui.campo(painel, nome)).doClick();
    }

    @Test
    void inserirAgenteArrastandoDefineORumoESelecionarMostraOs() throws Exception {
        EspacoDeBusca espaco = Gui.espacoLimpo();
        PainelFerramentaAgentes painel = painel();
        Gui.naEdt(() -> {
            Canvas canvas = espaco.getCanvas();
            botao(painel, "bt_InserirAgente");
            // Arrastar para cima: rumo de 90 graus.
            Gui.mouse(canvas, MouseEvent.MOUSE_PRESSED, 400, 300);
            Gui.mouse(canvas, MouseEvent.MOUSE_DRAGGED, 400, 250);
            Gui.mouse(canvas, MouseEvent.MOUSE_RELEASED, 400, 250);

            assertEquals(1, espaco.getAgentes().getNumAgentes());
            Agente agente = espaco.getAgentes().get(0);
            assertEquals(90, agente.getVelocidadePolar()[1]);
            // The canvas pixel x of 400 is converted to metres by the ratio 1420 / canvas width.
            assertEquals(400.0 * 1420 / canvas.getWidth(), agente.getPosicao()[0], 1e-9);
            assertEquals("0", painel.getTf_IdAgente().getText());

            // The ID field is cleared so that the "0" checked next can only come from the
            // selection tool.
            painel.getTf_IdAgente().setText("");
            botao(painel, "bt_SelecionarAgente");
            // Clicks 2 px right and 1 px below the insertion point, inside the agent's 16 x 16
            // size.
            Gui.clicar(canvas, 402, 301);
            assertEquals("0", painel.getTf_IdAgente().getText());
            assertEquals("(5,90º)", painel.getTf_VelocPolar().getText());
            assertEquals("(16,16)", painel.getTf_TamanhoAgente().getText());
        });
    }

    @Test
    void sensoresComunicacaoMapaEVelocidadeMalFormatada() throws Exception {
        EspacoDeBusca espaco = Gui.espacoLimpo();
        PainelFerramentaAgentes painel = painel();
        // The dialog-closing timer fires on the event thread; a modal dialog runs its own event
        // loop, so the timer can close it while this action is still running.
        List<Object> mensagens = Gui.fechandoDialogos(() -> Gui.naEdt(() -> {
            espaco.adicionarAgentesAleatoriamente(2);
            Agente a0 = espaco.getAgentes().get(0);
            Agente a1 = espaco.getAgentes().get(1);
            a0.setPosicao(new double[] {500, 400});
            a1.setPosicao(new double[] {550, 400});
            painel.getTf_IdAgente().setText("0");

            // O combo mostra o diametro do sensor escolhido.
            JComboBox sensor = Gui.campo(painel, "cb_Sensor");
            // Selecting sensor index 1 is expected to put its diameter, 100.0, into the range
            // field.
            sensor.setSelectedIndex(1);
            JTextField diametro = Gui.campo(painel, "tf_AlcanceSensor");
            assertEquals("100.0", diametro.getText());

            diametro.setText("150");
            botao(painel, "bt_AtribuirSensor");
            assertEquals(150, a0.getSensorFitness().getSensorDiametro());
            // The first button changes only the agent whose ID is in the field; the second spreads
            // the value to every agent.
            assertEquals(100, a1.getSensorFitness().getSensorDiametro());
            botao(painel, "bt_AtribuirATodosAgentes");
            assertEquals(150, a1.getSensorFitness().getSensorDiametro());

            ((JCheckBox) Gui.campo(painel, "chb_MostrarSensor")).doClick();
            assertTrue(a1.getSensorDeVizinhanca().isMostrarSensor());
            ((JCheckBox) Gui.campo(painel, "chb_MostrarTrajetoria")).doClick();
            // One click turns the trajectory off, so it is on before the click.
            assertFalse(a1.isMostrarTrajetoria());

            ((JTextField) Gui.campo(painel, "tf_NumSolucoesParaComunicar")).setText("7");
            botao(painel, "bt_NumSolucoesParaCompartilhar");
            assertEquals(7, a1.getNumeroMaxDeSolucoesParaTransmitir());

            botao(painel, "bt_MemoriaSolucoes");
            assertEquals("0", ((JTextField) Gui.campo(painel, "tf_MemoriaSolucoes")).getText());

            botao(painel, "bt_MostrarVizinhos");
            botao(painel, "bt_ConstruirMapa");

            // Both entries, "5,90" for polar and "3;4" for Cartesian speed, are expected to be
            // rejected with a malformed-input message.
            painel.getTf_VelocPolar().setText("5,90");
            painel.getTf_VelocPolar().postActionEvent();
            painel.getTf_VelocCart().setText("3;4");
            painel.getTf_VelocCart().postActionEvent();
        }));

        // Four dialogs in order: the neighbour list, the map as an ImageIcon 1420 px wide, and the
        // two malformed-input messages.
        assertEquals(4, mensagens.size());
        assertEquals("Vizinhos do agente 0:\nid: 1\n", mensagens.get(0).toString());
        assertEquals(1420, ((ImageIcon) mensagens.get(1)).getIconWidth());
        assertTrue(mensagens.get(2).toString().startsWith("Entrada mal formatada!"));
        assertTrue(mensagens.get(3).toString().startsWith("Entrada mal formatada!"));
    }
}
