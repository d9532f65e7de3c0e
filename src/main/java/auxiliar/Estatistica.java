package auxiliar;

import java.util.Arrays;

public class Estatistica {

    /**
     * Population standard deviation, dividing by n and not n - 1. For example, {2, 4} gives mean 3
     * and deviation 1. An empty array gives NaN for both.
     */
    public static double[] calculoMediaDesvioPadrao(double[] valores) {

        double mediaDesvio[] = new double[2];

        double media = 0;
        double somatorio = 0;

        for (int i = 0; i < valores.length; i++) {
            media = media + valores[i];
        }

        media = media / valores.length;

        for (int i = 0; i < valores.length; i++) {
            somatorio = somatorio + Math.pow(valores[i] - media, 2);
        }

        mediaDesvio[0] = media;
        mediaDesvio[1] = Math.sqrt(somatorio / valores.length);

        return mediaDesvio;
    }

    /**
     * Parses the file written by ThreadExecutarSimulacao. Piece 0 of the split, the text before
     * the first separator, is skipped. After the "ciclos\n\n" header each repetition takes four
     * lines (index, "Porcentagem: value", "Num Total Ciclos: value", blank), so every fourth line
     * from line 1 is "Porcentagem: value".
     */
    public static String getValoresSimulacoes(String caminhoArquivo) {

        StringBuffer stringBuffer = new StringBuffer();

        Arquivo arquivo = new Arquivo();

        // These arrays are shared by all simulations. calculoMediaDesvioPadrao receives only the
        // slots filled by the current simulation.
        String arrayTentativas[] = new String[10];
        double[] arrayTentativasDouble = new double[10];

        String infoSimulacoes = arquivo.abrirArquivo(caminhoArquivo);
        String arraySimulacoes[] = infoSimulacoes.split("----------------------------");
        for (int i = 1; i < arraySimulacoes.length; i++) {

            String partesSimulacao[] = arraySimulacoes[i].split("ciclos\n\n");
            String[] linhasTentativas = partesSimulacao[1].split("\n");

            int tentativa = 0;
            for (int j = 1; j < linhasTentativas.length && tentativa < 10; j = j + 4, tentativa++) {

                arrayTentativas[tentativa] = linhasTentativas[j];
                // Takes the text after ": ". A malformed number throws NumberFormatException.
                arrayTentativasDouble[tentativa] = Double.parseDouble(arrayTentativas[tentativa].split(": ")[1]);
                stringBuffer.append("simulação ");
                stringBuffer.append(i);
                stringBuffer.append(" - arrayTentativas[");
                stringBuffer.append(tentativa);
                stringBuffer.append("]: ");
                stringBuffer.append(arrayTentativas[tentativa]);
                stringBuffer.append("\n");
            }

            double[] mediaDesvio = calculoMediaDesvioPadrao(Arrays.copyOf(arrayTentativasDouble, tentativa));

            stringBuffer.append("simulação ");
            stringBuffer.append(i);
            stringBuffer.append(" - Média_Simulações:\t");
            stringBuffer.append(mediaDesvio[0]);
            stringBuffer.append("\n");

            stringBuffer.append("simulação ");
            stringBuffer.append(i);
            stringBuffer.append(" - Desvio_Padrão: \t");
            stringBuffer.append(mediaDesvio[1]);
            stringBuffer.append("\n");
            stringBuffer.append("\n");
        }

        return stringBuffer.toString();
    }

    public static void main(String[] args) {
        System.out.println(getValoresSimulacoes("resultadosSimulacoes.txt"));
    }
}
