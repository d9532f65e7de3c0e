/*
 * Holds the program-wide single list of targets and answers whether a point lies inside a target
 * or whether a texture colour is already taken. The instance is created on the first getInstance
 * call through the nested holder class, and the private constructor blocks any other instance.
 * Point tests use each target's position plus or minus its size, and every search follows
 * insertion order.
 */
package algoritmo;

import java.awt.Color;
import java.util.Vector;

public class ConjuntoDeAlvos
{
    /**
     * Package-visible, so other classes in algoritmo can change the list directly without going
     * through these methods.
     */
    Vector<Alvo> alvos;


    private ConjuntoDeAlvos()
    {
    	alvos = new Vector<Alvo>();
    }

    public static ConjuntoDeAlvos getInstance()
    {
        return ConjuntoDeAlvosHolder.instancia;
    }

    /**
     * The JVM initialises this class only when getInstance first reads it, and class
     * initialisation runs once, so concurrent first calls still get one shared instance.
     */
    private static class ConjuntoDeAlvosHolder
    {
        private static ConjuntoDeAlvos instancia = new ConjuntoDeAlvos();
    }


    public void inserirAlvo(Alvo alvo)
    {
        alvos.add(alvo);
    }

    public void removerAlvo(Alvo alvo)
    {
        alvos.remove(alvo);
    }

    public void removerTodos()
    {
        alvos.removeAllElements();
    }

    /**
     * A target matches when the point is within tamanho[0] of its x and tamanho[1] of its y,
     * bounds included; e.g. a target at (2,2) with size (1,1) matches (3,1). An empty set gives
     * false.
     */
    public boolean existeAlvo(double[] posicao)
    {
        double[] posicaoAlvo;
        double comprimentoHorizontal, comprimentoVertical;

        for(int i = 0; i < alvos.size(); i++)
        {
            posicaoAlvo = alvos.get(i).getPosicao();
            comprimentoHorizontal = alvos.get(i).getTamanho()[0];
            comprimentoVertical = alvos.get(i).getTamanho()[1];

            if (((posicaoAlvo[0] - comprimentoHorizontal)           <= posicao[0]  &&
                   posicao[0] <= (posicaoAlvo[0] + comprimentoHorizontal)    ) &&
                  ((posicaoAlvo[1] - comprimentoVertical) <= posicao[1] &&
                    posicao[1] <= (posicaoAlvo[1] + comprimentoVertical)))
            {
                return true;
            }
        }
        return false;
    }
    
    
    /**
     * Compares all four RGBA components, alpha included, so (255,255,255,150) and
     * (255,255,255,255) count as different colours; a null argument throws on the first getter.
     */
    public boolean existeAlvo(Color corTexturaNovoAlvo)
    {
    	int novoRed =  corTexturaNovoAlvo.getRed();	    		
    	int novoGreen =  corTexturaNovoAlvo.getGreen();
    	int novoBlue =  corTexturaNovoAlvo.getBlue();
    	int novoAlpha =  corTexturaNovoAlvo.getAlpha();
    	    	
        Color corAlvo;
    	int red,green, blue, alpha;

        for(int i = 0; i < alvos.size(); i++)
        {
            corAlvo = alvos.get(i).getCorTextura();
            red =  corAlvo.getRed();
        	green =  corAlvo.getGreen();
        	blue =  corAlvo.getBlue();
        	alpha =  corAlvo.getAlpha();
        	
        	if (red == novoRed && green == novoGreen && blue == novoBlue && alpha == novoAlpha)
        	{
        		return true;
        	}
        }
        return false;
    }
    
    
    /**
     * Returns the first target, in insertion order, whose box holds the point, or null.
     */
    public Alvo buscarAlvo(double[] posicao)
    {
        double[] posicaoAlvo;
        double comprimentoHorizontal;
        double comprimentoVertical;

        for (int i = 0; i < alvos.size(); i++)
        {
            posicaoAlvo = alvos.get(i).getPosicao();
            comprimentoHorizontal = alvos.get(i).getTamanho()[0];
            comprimentoVertical = alvos.get(i).getTamanho()[1];

            if (((posicaoAlvo[0] - comprimentoHorizontal)           <= posicao[0]  &&
                   posicao[0] <= (posicaoAlvo[0] + comprimentoHorizontal)    ) &&
                  ((posicaoAlvo[1] - comprimentoVertical) <= posicao[1] &&
                    posicao[1] <= (posicaoAlvo[1] + comprimentoVertical)))
            {
                return alvos.get(i);
            }
        }
        return null;
    }

    public Alvo get(int i)
    {
        return alvos.get(i);
    }

    public String toString()
    {
        String retorno = "Conjunto de Alvos:";
        for(int i = 0; i < alvos.size(); i++)
        {
            retorno += "\n"+alvos.get(i).toString();

        }
        return retorno;
    }

    public int getNumAlvos()
    {
        return alvos.size();
    }

}
