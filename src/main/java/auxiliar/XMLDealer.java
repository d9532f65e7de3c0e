/*
 * Saves the search-space state as an XML project file under the projetos folder, and reads such a
 * file back and prints its contents. escrever builds a projeto root with six children in a fixed
 * order: two images, then targets, obstacles, agents and the search space. ler fetches those
 * children by position 0 to 5, so the two methods must keep the same order. Numbers are stored as
 * attribute strings, and ler only prints what it finds; it puts nothing back into the
 * EspacoDeBusca it receives. Both methods use JDOM and report I/O and parse errors only by
 * printing the stack trace.
 */
package auxiliar;

import algoritmo.Agente;
import algoritmo.Alvo;
import algoritmo.ConjuntoDeAgentes;
import algoritmo.ConjuntoDeAlvos;
import algoritmo.ConjuntoDeObstaculos;
import algoritmo.EspacoDeBusca;
import algoritmo.Obstaculo;
import algoritmo.Solucao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class XMLDealer {

    public static void escrever(String caminhoImagemInicial, String caminhoImagemAmbiente,
            String nomeArquivo, EspacoDeBusca espacoDeBusca) {

        espacoDeBusca.getAgentes();
        espacoDeBusca.getAlvos();
        espacoDeBusca.getObstaculos();

        String nomeProjeto;
        // The project name is the text before the first dot, so "Love.xml" gives "Love" and
        // "a.b.xml" gives "a"; a name with no dot is used whole.
        if (nomeArquivo.contains(".")) {
            int pontoIndex = nomeArquivo.indexOf(".");
            nomeProjeto = nomeArquivo.substring(0, pontoIndex);
        } else {
            nomeProjeto = nomeArquivo;
        }

        // The project file keeps the name given; nomeArquivo is renamed below for the environment
        // image.
        File arquivoProjeto = new File("projetos", nomeArquivo);

        Element projeto = new Element("projeto");
        projeto.setAttribute("nome", nomeProjeto);

        Element imagemInicial = new Element("imagemInicial");
        // Records the file name as given, before the rename two lines below.
        imagemInicial.setAttribute("nome", nomeArquivo);
        imagemInicial.setAttribute("source", caminhoImagemInicial);

        Element imagemAmbiente = new Element("imagemAmbiente");
        // replaceAll treats nomeProjeto as a regular expression and replaces every match, e.g.
        // "Love.xml" becomes "LoveAmbiente.xml".
        nomeArquivo = nomeArquivo.replaceAll(nomeProjeto, nomeProjeto + "Ambiente");
        imagemAmbiente.setAttribute("nome", nomeArquivo);
        imagemAmbiente.setAttribute("source", caminhoImagemAmbiente);

        // The children follow the order in which ler takes them: images, targets, obstacles,
        // agents and search space.
        Element conjuntoAlvos = new Element("conjuntoAlvos");
        ConjuntoDeAlvos alvos = espacoDeBusca.getAlvos();
        for (int i = 0; i < alvos.getNumAlvos(); i++) {
            Alvo alvo = alvos.get(i);
            Element eleAlvo = new Element("alvo");
            eleAlvo.setAttribute("id", "" + alvo.getId());
            // Only the first size component is stored, under the attribute name diametro.
            eleAlvo.setAttribute("diametro", "" + alvo.getTamanho()[0]);
            adicionarPontos(eleAlvo, alvo.getListaDePontos());
            conjuntoAlvos.addContent(eleAlvo);
        }

        Element conjuntoObstaculos = new Element("conjuntoObstaculos");
        ConjuntoDeObstaculos obstaculos = espacoDeBusca.getObstaculos();
        for (int i = 0; i < obstaculos.getNumObstaculos(); i++) {
            Obstaculo obstaculo = obstaculos.get(i);
            Element eleObstaculo = new Element("obstaculo");
            eleObstaculo.setAttribute("id", "" + obstaculo.getId());
            adicionarPontos(eleObstaculo, obstaculo.getListaDePontos());
            conjuntoObstaculos.addContent(eleObstaculo);
        }

        Element conjuntoAgentes = new Element("conjuntoAgentes");
        ConjuntoDeAgentes agentes = espacoDeBusca.getAgentes();
        for (int i = 0; i < agentes.getNumAgentes(); i++) {
            Agente agente = agentes.get(i);
            Element eleAgente = new Element("agente");
            eleAgente.setAttribute("id", "" + agente.getIdAgente());
            // The agent position is written as its first two components, x and then y.
            eleAgente.setAttribute("x", "" + agente.getPosicao()[0]);
            eleAgente.setAttribute("y", "" + agente.getPosicao()[1]);
            conjuntoAgentes.addContent(eleAgente);
        }

        Element eleEspacoDeBusca = new Element("espacoDeBusca");
        eleEspacoDeBusca.setAttribute("xMax", "" + espacoDeBusca.getLimiteMaxCoordX());
        eleEspacoDeBusca.setAttribute("yMax", "" + espacoDeBusca.getLimiteMaxCoordY());
        // The best possible solution is dereferenced here, so it must be non-null or a
        // NullPointerException ends the method before anything is written.
        Solucao melhorSolucao = espacoDeBusca.getMelhorSolucaoPossivel();
        Element eleMelhorSolucao = new Element("melhorSolucao");
        eleMelhorSolucao.setAttribute("fitness", "" + melhorSolucao.getFitness());
        eleMelhorSolucao.setAttribute("x", "" + melhorSolucao.getPosicao()[0]);
        eleMelhorSolucao.setAttribute("y", "" + melhorSolucao.getPosicao()[1]);
        eleEspacoDeBusca.addContent(eleMelhorSolucao);

        projeto.addContent(imagemInicial);
        projeto.addContent(imagemAmbiente);
        projeto.addContent(conjuntoAlvos);
        projeto.addContent(conjuntoObstaculos);
        projeto.addContent(conjuntoAgentes);
        projeto.addContent(eleEspacoDeBusca);

        // Write errors are only printed, as ler does with read errors.
        arquivoProjeto.getParentFile().mkdirs();
        // try-with-resources closes the stream even when output fails; an existing file of the
        // same name is overwritten.
        try (FileOutputStream saida = new FileOutputStream(arquivoProjeto)) {
            new XMLOutputter(Format.getPrettyFormat()).output(new Document(projeto), saida);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each point becomes a child "ponto" carrying x and y attributes.
     */
    private static void adicionarPontos(Element elemento, Vector<double[]> pontos) {
        // An empty vector adds no children and leaves the element empty.
        for (int i = 0; i < pontos.size(); i++) {
            Element ponto = new Element("ponto");
            ponto.setAttribute("x", "" + pontos.get(i)[0]);
            ponto.setAttribute("y", "" + pontos.get(i)[1]);
            elemento.addContent(ponto);
        }
    }

    /**
     * Parses projetos/<nomeArquivo> and prints each section to standard output; the given search
     * space is not changed.
     */
    public static void ler(String nomeArquivo, EspacoDeBusca espacoDeBusca) {
        espacoDeBusca.getAgentes();
        espacoDeBusca.getObstaculos();
        espacoDeBusca.getAlvos();

        File f = new File("projetos/" + nomeArquivo);
        SAXBuilder sb = new SAXBuilder();
        // Impede a resolução de entidades e DTDs externos
        sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
        sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        sb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        try {

            // A missing or malformed file goes to one of the catch blocks below, so only the stack
            // trace is printed.
            Document d = sb.build(f);
            Element projeto = d.getRootElement();

            List elements = projeto.getChildren();

            // Children are taken by index, so a file with fewer than six child elements throws
            // IndexOutOfBoundsException, which neither catch block handles.
            Element eleImagemInicial = (Element) elements.get(0);
            Element eleImagemAmbiente = (Element) elements.get(1);
            Element eleConjuntoAlvos = (Element) elements.get(2);
            Element eleConjuntoObstaculos = (Element) elements.get(3);
            Element eleConjuntoAgentes = (Element) elements.get(4);
            Element eleEspacoDeBusca = (Element) elements.get(5);
            
            System.out.println("Imagem Inicial:" + eleImagemInicial.getAttributeValue("source"));
            System.out.println("Imagem Anima\ufffd\ufffdo:" + eleImagemAmbiente.getAttributeValue("source"));


            List eleListAlvos = eleConjuntoAlvos.getChildren();
            Iterator iteConjuntoAlvos = eleListAlvos.iterator();
            List pontosAlvo = null;
            Iterator itePontosAlvo = null;

            System.out.println("Conjunto de Alvos:");

            while (iteConjuntoAlvos.hasNext()) {

                Element eleAlvo = (Element) iteConjuntoAlvos.next();

                // The id and diameter are parsed but not kept, so a missing or non-numeric value
                // throws and stops the read before the rest is printed.
                Integer.parseInt(eleAlvo.getAttributeValue("id"));
                Double.parseDouble(eleAlvo.getAttributeValue("diametro"));
                System.out.println("    Alvo id:" + eleAlvo.getAttributeValue("id"));

                // Each child of a target is one point carrying x and y attributes.
                pontosAlvo = eleAlvo.getChildren();
                itePontosAlvo = pontosAlvo.iterator();

                while (itePontosAlvo.hasNext()) {
                    Element ponto = (Element) itePontosAlvo.next();
                    System.out.println("\tx:" + ponto.getAttributeValue("x") + "\ty:" + ponto.getAttributeValue("y"));
                }
            }

            List obstaculos = eleConjuntoObstaculos.getChildren();
            Iterator iteConjuntoObstaculos = obstaculos.iterator();
            List pontosObstaculo = null;
            Iterator itePontosObstaculo = null;

            System.out.println("Conjunto de Obstaculos:");

            while (iteConjuntoObstaculos.hasNext()) {

                Element obstaculo = (Element) iteConjuntoObstaculos.next();

                System.out.println("    Obstaculo id:" + obstaculo.getAttributeValue("id"));

                // Obstacles carry the same point children as targets but no diameter.
                pontosObstaculo = obstaculo.getChildren();
                itePontosObstaculo = pontosObstaculo.iterator();

                while (itePontosObstaculo.hasNext()) {
                    Element ponto = (Element) itePontosObstaculo.next();
                    System.out.println("\tx:" + ponto.getAttributeValue("x") + "\ty:" + ponto.getAttributeValue("y"));
                }
            }

            List agentes = eleConjuntoAgentes.getChildren();
            Iterator iteConjuntoAgentes = agentes.iterator();

            System.out.println("Conjunto de Agentes:");

            while (iteConjuntoAgentes.hasNext()) {

                Element agente = (Element) iteConjuntoAgentes.next();

                // An absent attribute makes getAttributeValue return null, which prints as "null".
                System.out.println("    Agente\tid:" + agente.getAttributeValue("id") + "\tx:" + agente.getAttributeValue("x") + "\ty:" + agente.getAttributeValue("y"));
            }

            System.out.println("Espa\ufffdo de Busca:\txMax= " + eleEspacoDeBusca.getAttributeValue("xMax") + "\tyMax= " + eleEspacoDeBusca.getAttributeValue("yMax"));

            List eleListEspacoDeBusca = eleEspacoDeBusca.getChildren();
            Iterator iteEspacoDeBusca = eleListEspacoDeBusca.iterator();

            System.out.println("Espa\ufffdo de Busca:");

            // escrever writes only one child here, melhorSolucao, so a file it produced prints one
            // GBest line.
            while (iteEspacoDeBusca.hasNext()) {

                Element melhorSolucaoEncontrada = (Element) iteEspacoDeBusca.next();


                System.out.println("\tGBest:\tfitness" + melhorSolucaoEncontrada.getAttributeValue("fitness") + "\tx:" + melhorSolucaoEncontrada.getAttributeValue("x") + "\ty:" + melhorSolucaoEncontrada.getAttributeValue("y"));
            }

        } catch (JDOMException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) {
        // Round trip on the singleton search space: writes projetos/Love.xml and then prints it
        // back.
        new XMLDealer();
        escrever("CA", "MP", "Love.xml", EspacoDeBusca.getInstance());
        ler("Love.xml", EspacoDeBusca.getInstance());
    }
}
