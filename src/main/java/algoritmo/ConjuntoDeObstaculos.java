/*
 * Holds the single program-wide list of obstacles, created on the first getInstance call via a
 * holder class, and runs two kinds of point test against it. existeObstaculo and buscarObstaculo
 * check a box reaching tamanho on each side of each obstacle's position. existeAreaDeRepulsao
 * instead checks a circle of each obstacle's repulsion radius. Each test scans in insertion order
 * and stops at the first hit.
 */
package algoritmo;

import java.util.Vector;

public class ConjuntoDeObstaculos
{
    Vector<Obstaculo> obstaculos;


    private ConjuntoDeObstaculos()
    {
    	obstaculos = new Vector<Obstaculo>();
    }

    public static ConjuntoDeObstaculos getInstance()
    {
        return ConjuntoDeObstaculosHolder.instancia;
    }

    /**
     * Initialised once, the first time getInstance reads it.
     */
    private static class ConjuntoDeObstaculosHolder
    {
    	private static ConjuntoDeObstaculos instancia =
            new ConjuntoDeObstaculos();
    }


    public void inserirObstaculo(Obstaculo obstaculo)
    {
        obstaculos.add(obstaculo);
    }

    public void removerObstaculo(Obstaculo obstaculo)
    {
        obstaculos.remove(obstaculo);
    }

    public void removerTodos()
    {
        obstaculos.removeAllElements();
    }

    /**
     * Bounds included: an obstacle at (4,4) with tamanho (1,2) contains (5,2) but not (5.5,4).
     */
    public boolean existeObstaculo(double[] posicao)
    {
        double[] posicaoObstaculo;
        double comprimentoHorizontal, comprimentoVertical;

        for(int i = 0; i < obstaculos.size(); i++)
        {
            posicaoObstaculo = obstaculos.get(i).getPosicao();
            comprimentoHorizontal = obstaculos.get(i).getTamanho()[0];
            comprimentoVertical = obstaculos.get(i).getTamanho()[1];

            if (((posicaoObstaculo[0] - comprimentoHorizontal)           <= posicao[0]  &&
                   posicao[0] <= (posicaoObstaculo[0] + comprimentoHorizontal)    ) &&
                  ((posicaoObstaculo[1] - comprimentoVertical) <= posicao[1] &&
                    posicao[1] <= (posicaoObstaculo[1] + comprimentoVertical)))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Distance is Euclidean and the test is strict, so a point exactly on the radius is outside:
     * an obstacle at (0,0) with radius 5 gives false for (3,4), at distance 5, and true for
     * (3,3.9). The box size plays no part here.
     */
    public boolean existeAreaDeRepulsao(double[] posicao)
    {
        double[] posicaoObstaculo;
        double  raioRepulsao;
        double dist;

        for(int i = 0; i < obstaculos.size(); i++)
        {
            
            posicaoObstaculo = obstaculos.get(i).getPosicao();     

            raioRepulsao = obstaculos.get(i).getRaioAreaRepulsao();

            dist = Math.sqrt(Math.pow((posicaoObstaculo[0]-posicao[0]),2)+Math.pow((posicaoObstaculo[1]-posicao[1]),2));

                       
            if(dist < raioRepulsao)
            {
                return true;
            }
            
        }
        return false;
    }    
    

    /**
     * Same box test as existeObstaculo, returning the first obstacle hit, or null when none.
     */
    public Obstaculo buscarObstaculo(double[] posicao)
    {
        double[] posicaoObstaculo;
        double comprimentoHorizontal;
        double comprimentoVertical;

        for (int i = 0; i < obstaculos.size(); i++)
        {
            posicaoObstaculo = obstaculos.get(i).getPosicao();
            comprimentoHorizontal = obstaculos.get(i).getTamanho()[0];
            comprimentoVertical = obstaculos.get(i).getTamanho()[1];

            if (((posicaoObstaculo[0] - comprimentoHorizontal)           <= posicao[0]  &&
                   posicao[0] <= (posicaoObstaculo[0] + comprimentoHorizontal)    ) &&
                  ((posicaoObstaculo[1] - comprimentoVertical) <= posicao[1] &&
                    posicao[1] <= (posicaoObstaculo[1] + comprimentoVertical)))
            {
                return obstaculos.get(i);
            }
        }
        return null;
    }

    public Obstaculo get(int i)
    {
        return obstaculos.get(i);
    }

    public String toString()
    {
        String retorno = "Conjunto de Obstaculos:";
        for(int i = 0; i < obstaculos.size(); i++)
        {
            retorno += "\n"+obstaculos.get(i).toString();

        }
        return retorno;
    }

    public int getNumObstaculos()
    {
        return obstaculos.size();
    }

}
