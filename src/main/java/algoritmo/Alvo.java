/*
 * Holds the state of one target: an id, a two-element position and size, a point list, an active
 * flag and a texture colour. The constructor starts position and size at zero, makes the target
 * active and sets the colour to white with alpha 150. Getters return, and setters store, the very
 * arrays, vector and colour passed in, so callers share them with the target.
 */
package algoritmo;

import java.awt.Color;
import java.util.Vector;

public class Alvo
{
    private Vector<double[]> listaDePontos = new Vector<double[]>();
    
    private int id;

    /**
     * Index 0 is the horizontal coordinate and index 1 the vertical, as the containment tests in
     * ConjuntoDeAlvos read it.
     */
    private double[] posicao;
    
    /**
     * Used as a reach on each side of posicao: the collection tests accept a point within
     * tamanho[0] horizontally and tamanho[1] vertically, so the covered box is twice these values.
     */
    private double[] tamanho;
    
    private Color corTextura;
    
    private boolean ativo;

    public Alvo(int id)
    {
        this.id = id;
        
        posicao = new double[2];
        tamanho = new double[2];
        ativo = true;
        corTextura = new Color(255, 255, 255, 150);
    }
    
    public static void main(String args[])
    {

    }

    public Vector<double[]> getListaDePontos()
    {
        return listaDePontos;
    }

    public void setListaDePontos(Vector<double[]> listaDePontos)
    {
        this.listaDePontos = listaDePontos;
    }


    public boolean isAtivo()
    {
        return ativo;
    }

    public void setAtivo(boolean ativo)
    {
        this.ativo = ativo;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public double[] getPosicao()
    {
        return posicao;
    }

    public void setPosicao(double[] posicao)
    {
        this.posicao = posicao;
    }
  
    public double[] getTamanho()
    {
        return tamanho;
    }

    public void setTamanho(double[] tamanho)
    {
        this.tamanho = tamanho;
    }

    public Color getCorTextura()
    {
        return corTextura;
    }

    public void setCorTextura(Color corTextura)
    {
        this.corTextura = corTextura;
    }
    
    /**
     * Reads entries 0 to 3 as red, green, blue and alpha in that order; the array needs at least
     * four elements and each value must be 0 to 255, or the Color constructor throws.
     */
    public void setCorTextura(int[] corTextura)
    {
        this.corTextura = new Color(corTextura[0], corTextura[1], corTextura[2], corTextura[3]);
    }    
    
}
