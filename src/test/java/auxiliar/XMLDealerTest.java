/*
 * Writes a project holding one target, one obstacle and one agent to projetos/TesteXML.xml, parses
 * it with JDOM and checks the order and attributes of the root's children. It then reads the file
 * back with XMLDealer.ler and checks the lines it prints.
 */
package auxiliar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import algoritmo.Agente;
import algoritmo.Alvo;
import algoritmo.EspacoDeBusca;
import algoritmo.Obstaculo;

import quasaVel.Gui;

import java.io.File;
import java.util.List;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.jupiter.api.Test;

class XMLDealerTest {

    @Test
    void escreveOProjetoNaOrdemQueLerLe() throws Exception {
        EspacoDeBusca espaco = Gui.espacoLimpo();
        Alvo alvo = new Alvo(0);
        alvo.setTamanho(new double[] {12, 12});
        alvo.getListaDePontos().add(new double[] {1, 2});
        espaco.getAlvos().inserirAlvo(alvo);
        Obstaculo obstaculo = new Obstaculo(0);
        obstaculo.getListaDePontos().add(new double[] {3, 4});
        espaco.getObstaculos().inserirObstaculo(obstaculo);
        Agente agente = new Agente(0);
        agente.setPosicao(new double[] {5, 6});
        espaco.getAgentes().inserirAgente(agente);

        // escrever is given only the file name while the test opens it under projetos/, relative
        // to the working directory; deleting it first keeps a stale file from passing the checks.
        File arquivo = new File("projetos/TesteXML.xml");
        arquivo.delete();
        XMLDealer.escrever("inicial.jpg", "ambiente.jpg", "TesteXML.xml", espaco);

        List filhos = new SAXBuilder().build(arquivo).getRootElement().getChildren();
        // The six root children must appear in exactly this order.
        String[] nomes = {"imagemInicial", "imagemAmbiente", "conjuntoAlvos", "conjuntoObstaculos", "conjuntoAgentes", "espacoDeBusca"};
        assertEquals(6, filhos.size());
        for (int i = 0; i < 6; i++) {
            assertEquals(nomes[i], ((Element) filhos.get(i)).getName());
        }
        assertEquals("inicial.jpg", ((Element) filhos.get(0)).getAttributeValue("source"));
        Element eleAlvo = (Element) ((Element) filhos.get(2)).getChildren().get(0);
        // The target's size {12, 12} comes out as diametro "12.0", the double's string form.
        assertEquals("12.0", eleAlvo.getAttributeValue("diametro"));
        assertEquals("2.0", ((Element) eleAlvo.getChildren().get(0)).getAttributeValue("y"));
        Element eleObstaculo = (Element) ((Element) filhos.get(3)).getChildren().get(0);
        assertEquals("3.0", ((Element) eleObstaculo.getChildren().get(0)).getAttributeValue("x"));
        Element eleAgente = (Element) ((Element) filhos.get(4)).getChildren().get(0);
        assertEquals("5.0", eleAgente.getAttributeValue("x"));
        Element eleEspaco = (Element) filhos.get(5);
        // xMax is written as "1420" with no decimal part, unlike the point coordinates.
        assertEquals("1420", eleEspaco.getAttributeValue("xMax"));
        assertEquals(1, eleEspaco.getChildren().size());

        String lido = Gui.saidaDe(() -> XMLDealer.ler("TesteXML.xml", espaco));
        assertTrue(lido.contains("Alvo id:0\n\tx:1.0\ty:2.0\n"), lido);
        assertTrue(lido.contains("Obstaculo id:0\n\tx:3.0\ty:4.0\n"), lido);
        assertTrue(lido.contains("Agente\tid:0\tx:5.0\ty:6.0"), lido);
        // Deleted again so the file does not stay in projetos after the run.
        arquivo.delete();
    }
}
