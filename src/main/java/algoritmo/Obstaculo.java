/*
 * Holds one obstacle: id, position, size, repulsion radius, active flag, image path, a flag for
 * showing the repulsion area, and a point list. The constructor sets position and size to zero,
 * the radius to 1 and both flags to true. Accessors hand out and store the same array and vector
 * objects they are given.
 */
package algoritmo;

import java.util.Vector;

public class Obstaculo
{
    Vector<double[]> listaDePontos = new Vector<double[]>();
    
    int id;

    double[] posicao;
    
    /**
     * ConjuntoDeObstaculos reads this as the reach on each side of posicao: tamanho[0]
     * horizontally and tamanho[1] vertically.
     */
    double[] tamanho;
    
    /**
     * Radius of the circle around posicao that ConjuntoDeObstaculos.existeAreaDeRepulsao tests; a
     * point counts as inside only when strictly closer than this.
     */
    double raioAreaRepulsao;

    
    boolean ativo;
    
    String caminhoImagem;
    
    boolean mostrarAreaRepulsao;

    public Obstaculo(int id)
    {
        this.id = id;
        
        posicao = new double[2];
        tamanho = new double[2];
    
        raioAreaRepulsao = 1;
        
        ativo = true;
        mostrarAreaRepulsao = true;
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




    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void getArea()
    {
        double RminX = posicao[0] - (tamanho[0]/2);
        double Rwidth = tamanho[0];
        double RminY = posicao[1] - (tamanho[1]/2);
        double Rheight = tamanho[1];
        
    }
    
    
    public double getRaioAreaRepulsao()
    {
        return raioAreaRepulsao;
    }
    
    public void setRaioAreaRepulsao(double raioAreaRepulsao)
    {
        this.raioAreaRepulsao = raioAreaRepulsao;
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

    public boolean isAtivo()
    {
        return ativo;
    }

    public void setAtivo(boolean ativo)
    {
        this.ativo = ativo;
    }

    public String getCaminhoImagem()
    {
        return caminhoImagem;
    }

    public void setCaminhoImagem(String caminhoImagem)
    {
        this.caminhoImagem = caminhoImagem;
    }

    public boolean isMostrarAreaRepulsao()
    {
        return mostrarAreaRepulsao;
    }

    public void setMostrarAreaRepulsao(boolean mostrarAreaRepulsao)
    {
        this.mostrarAreaRepulsao = mostrarAreaRepulsao;
    }
}
