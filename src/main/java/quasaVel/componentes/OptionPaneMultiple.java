/*
 * Shows modal JOptionPane dialogs that collect values typed into text fields. The instance method
 * asks for two axis maximums and returns the raw texts, or null when the dialog is not confirmed.
 * The static method asks for a single integer limit, parses it and falls back to the given
 * default. Both block on show() until the dialog closes, then read the pane's value to tell which
 * button or key ended it.
 */
package quasaVel.componentes;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class OptionPaneMultiple extends JFrame {

    public String[] showInputDialog(String valorDefaultX, String valorDefaultY) {
        JTextField eixoXMaxValor = new JTextField(5);
        eixoXMaxValor.setText(valorDefaultX);

        JTextField eixoYMaxValor = new JTextField(5);
        eixoYMaxValor.setText(valorDefaultY);

        final Object[] msg = new Object[]{"M\ufffdximo valor eixo horizontal:", eixoXMaxValor,
            "M\ufffdximo valor eixo verticcal:", eixoYMaxValor
        };

        Object[] options = new Object[]{"Ok", "Cancel"};

        JOptionPane op = new JOptionPane(msg, JOptionPane.PLAIN_MESSAGE, JOptionPane.DEFAULT_OPTION, null, options);
        JDialog dialog = op.createDialog(this, "Limites do Espa\ufffdo de Busca");

        dialog.show();

        String[] retorno = null;

        // Esc deixa no valor o Integer CLOSED_OPTION, e fechar a janela deixa null.
        Object result = op.getValue();

        // Putting the constant first keeps a null value (window closed) from throwing; any value
        // other than "Ok" yields null.
        if("Ok".equals(result)) {

            retorno = new String[2];

            retorno[0] = eixoXMaxValor.getText();
            retorno[1] = eixoYMaxValor.getText();

            // Empty fields are only logged, so the caller can still receive empty strings and must
            // check them itself.
            if(retorno[0].equalsIgnoreCase("") || retorno[1].equalsIgnoreCase("")) {
                System.out.println("valores dos eixos n'ao especificados");
            }
            System.out.println(eixoXMaxValor.getText() + " : " + eixoYMaxValor.getText());
        } else {
            retorno = null;
            System.out.println("Canceled");
        }

        return retorno;
    }


    public static int showLimiteDeContinuidadeDialog(int limiteDefaultValue, String titulo, String mensagem, Component parent) {

        JTextField limiteDeContinuidade = new JTextField(5);
        limiteDeContinuidade.setText(limiteDefaultValue + "");

        final Object[] msg = new Object[]{mensagem, limiteDeContinuidade};

        Object[] options = new Object[]{"Ok"};

        JOptionPane op = new JOptionPane(msg, JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION, null, options);
        JDialog dialog = op.createDialog(parent, titulo);

        dialog.show();

        int result = 0;
        try {
            // Clicking Ok stores the String option "Ok" as the value, so the cast throws and
            // result stays 0. A null value also unboxes into the catch and leaves 0. Only a
            // nonzero Integer value keeps the default; for example -1 returns limiteDefaultValue
            // unchanged.
            result = (Integer)op.getValue();
        } catch (Exception ex) {
            //Esse catch está aqui para tratar o caso de o usuário teclar "esc"
            //então se foi usado esc a jOptionPane não vai retornar um Integer e sim um String
        }

        int retorno = limiteDefaultValue;

        if(result == 0) { //Ok
            // Text that is not an integer makes parseInt throw NumberFormatException out of this
            // method.
            retorno = Integer.parseInt(limiteDeContinuidade.getText());
        }
        return retorno;
    }


    public static void main(String[] args) {
        OptionPaneMultiple frame = new OptionPaneMultiple();
        frame.showInputDialog("10", "10");
        frame.setDefaultCloseOperation(OptionPaneMultiple.EXIT_ON_CLOSE);
    }
}
