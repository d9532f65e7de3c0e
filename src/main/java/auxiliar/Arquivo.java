package auxiliar;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Grava e le arquivos de texto. Caminhos relativos partem do diretorio de trabalho.
 */
public class Arquivo {

    /**
     * Grava o conteudo no arquivo, substituindo o que ele tinha. Uma falha so e registrada no log.
     */
    public void gravarArquivo(String conteudo, String nomeArquivo) {
        try {
            Files.write(Paths.get(nomeArquivo), conteudo.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ex) {
            Logger.getLogger(Arquivo.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Retorna o texto do arquivo, ou uma string vazia quando ele nao pode ser lido.
     */
    public String abrirArquivo(String caminho) {
        try {
            return new String(Files.readAllBytes(Paths.get(caminho)), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            Logger.getLogger(Arquivo.class.getName()).log(Level.SEVERE, null, ex);
            return "";
        }
    }
}
