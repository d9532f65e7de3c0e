/*
 * Keeps an ordered list of agents and answers point hit-tests against it. existeAgente and
 * buscarAgente scan the agents in insertion order and check whether the point falls in the box
 * around each agent's position, bounds included. It also turns a pixel row and column of an image
 * into environment units. Unlike the target and obstacle collections, this is a plain class, so
 * each instance owns a separate list.
 */
package algoritmo;

import java.util.Vector;

public class ConjuntoDeAgentes
{
    Vector<Agente> agentes = null;

    int numAgentes;

    public ConjuntoDeAgentes()
    {
        agentes = new Vector<Agente>();
    }

    public void inserirAgente(Agente agente)
    {
        agentes.add(agente);
    }

    /**
     * Removes only the first element equal to agente under Agente's equals; later duplicates stay
     * in the list.
     */
    public void removerAgente(Agente agente)
    {
        agentes.remove(agente);
    }

    public void removerTodos()
    {
        agentes.removeAllElements();
    }

    /**
     * Returns true at the first agent whose box holds the point; the box spans position plus or
     * minus the horizontal length on x and the vertical length on y. Example: an agent at (5,5)
     * with lengths 1 and 2 holds (6,3) but not (6.1,3). An empty list gives false, and posicao
     * needs two elements.
     */
    public boolean existeAgente(double[] posicao)
    {
        double[] posicaoAgente;
        double comprimentoHorizontal;
        double comprimentoVertical;

        for (int i = 0; i < agentes.size(); i++)
        {
            posicaoAgente = agentes.get(i).getPosicao();
            comprimentoHorizontal = agentes.get(i).getComprimentoHorizontal();
            comprimentoVertical = agentes.get(i).getComprimentoVertical();

            if (((posicaoAgente[0] - comprimentoHorizontal)           <= posicao[0]  &&
                   posicao[0] <= (posicaoAgente[0] + comprimentoHorizontal)    ) &&
                  ((posicaoAgente[1] - comprimentoVertical) <= posicao[1] &&
                    posicao[1] <= (posicaoAgente[1] + comprimentoVertical)))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Same box test as existeAgente, but returns the first matching agent, so overlapping boxes
     * resolve to the earliest inserted; null when none matches.
     */
    public Agente buscarAgente(double[] posicao)
    {
        double[] posicaoAgente;
        double comprimentoHorizontal;
        double comprimentoVertical;

        for (int i = 0; i < agentes.size(); i++)
        {
            posicaoAgente = agentes.get(i).getPosicao();
            comprimentoHorizontal = agentes.get(i).getComprimentoHorizontal();
            comprimentoVertical = agentes.get(i).getComprimentoVertical();

            if (((posicaoAgente[0] - comprimentoHorizontal)           <= posicao[0]  &&
                   posicao[0] <= (posicaoAgente[0] + comprimentoHorizontal)    ) &&
                  ((posicaoAgente[1] - comprimentoVertical) <= posicao[1] &&
                    posicao[1] <= (posicaoAgente[1] + comprimentoVertical)))
            {
                return agentes.get(i);
            }
        }
        return null;
    }

    public int getNumAgentes()
    {
        return agentes.size();
    }

    public Agente get(int i)
    {
        return agentes.get(i);
    }

    /**
     * One header line followed by each agent's toString on its own line; an empty list gives just
     * the header.
     */
    public String toString()
    {
        String retorno = "Conjunto de Agentes:";
        for(int i = 0; i < agentes.size(); i++)
        {
            retorno += "\n"+agentes.get(i).toString();

        }
        return retorno;
    }

    /**
     * Row is divided by imageWidth and scaled by ambienteHeight; column by imageHeight and
     * ambienteWidth. Example: pixelLinha 100, imageWidth 200, ambienteHeight 10 gives 5.0.
     */
    public double[] converterPxParaMetro1(int pixelLinha,
						             		   int pixelColuna,
						             		   int imageWidth,
						             		   int imageHeight,
						             		   double  ambienteWidth,
						             		   double ambienteHeight)
    {
        double  pxLinha         = pixelLinha,
                pxColuna        = pixelColuna;
        double larguraImagem 	= imageWidth,
               alturaImagem		= imageHeight;
        double larguraAmbiente 	= ambienteWidth,
               alturaAmbiente  	= ambienteHeight;


        double pontoLinha = (pxLinha/larguraImagem)*alturaAmbiente;
        double pontoColuna = (pxColuna/alturaImagem)*larguraAmbiente;

        System.out.println("aaaaaaa   px  " + pxLinha+","+pxColuna);
        System.out.println("aaaaaaa   dimesaoImagem   " + alturaImagem+","+larguraImagem);
        System.out.println("aaaaaaa   dimesaoAmbiente   " + alturaAmbiente+","+larguraAmbiente);

        System.out.println("aaaaaaa   Ponto  eixo X: " + pontoLinha + "  eixoY: "+ pontoColuna);

        // Index 0 holds the value derived from the row and index 1 the one derived from the
        // column.
        double[] ponto = new double[2];
        ponto[0] = pontoLinha;
        ponto[1] = pontoColuna;

        return ponto;
    }

    public static void main(String[] args)
    {
    	
    	
    }

}
