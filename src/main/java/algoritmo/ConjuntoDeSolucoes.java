/*
 * Keeps a list of evaluated solutions plus two chosen ones, pbest and lbest, and the solutions
 * rejected as lbest. New solutions are appended. Distance checks against the list decide whether a
 * point is too close to one already visited and lower the utility of both solutions when they
 * overlap. getUltimosLocaisAvaliados copies the newest few for transmission. To change lbest,
 * elegeOutroLbestDaMemoria discards the current one and takes the first remembered solution that
 * still points to an unphotographed quadrant, and elegeMelhorSolucaoDescartadaComoLbest falls back
 * to the fittest discarded one.
 */
package algoritmo;

import java.util.Vector;

public class ConjuntoDeSolucoes
{
		
	private Vector<Solucao> solucoes;
	
	/**
	 * How many of the newest solutions getUltimosLocaisAvaliados copies; the no-argument
	 * constructor sets 3.
	 */
	private int numeroMaxDeSolucoesParaTransmitir;
	
	private Solucao solucaoPbest;
	private Solucao solucaoLbest;
	
	/**
	 * Only ever added to in this class, so a rejected solution stays excluded from every later
	 * election.
	 */
	private Vector<Solucao> solucoesLbestDescartadas;


	public ConjuntoDeSolucoes()
	{		
		numeroMaxDeSolucoesParaTransmitir = 3;
		solucoes = new Vector<Solucao>();
		solucoesLbestDescartadas = new Vector<Solucao>();
		
		// pbest and lbest start as placeholders built with arguments 0 and 1, with their photo and
		// quadrant-1 vector fields set to null.
		solucaoPbest = new Solucao(0);
		solucaoPbest.setFotoRegiao(null);
		solucaoPbest.setOrigemVetorIndicacaoPosicaoQuadrante1(null);
		solucaoPbest.setVetorIndicacaoPosicaoQuadrante1(null);
		
		solucaoLbest = new Solucao(1);
		solucaoLbest.setFotoRegiao(null);
		solucaoLbest.setOrigemVetorIndicacaoPosicaoQuadrante1(null);
		solucaoLbest.setVetorIndicacaoPosicaoQuadrante1(null);
	}
	
	/**
	 * Unlike the no-argument constructor, this one leaves the quadrant-1 vector fields of pbest
	 * and lbest as Solucao sets them.
	 */
	public ConjuntoDeSolucoes(int numeroMaxDeSolucoesParaTransmitir)
	{		
		this.numeroMaxDeSolucoesParaTransmitir = numeroMaxDeSolucoesParaTransmitir;
		solucoes = new Vector<Solucao>();
		solucoesLbestDescartadas = new Vector<Solucao>();
		
		solucaoPbest = new Solucao(0);
		solucaoPbest.setFotoRegiao(null);
		
		solucaoLbest = new Solucao(1);
		solucaoLbest.setFotoRegiao(null);
	}

	
    public void inserirSolucao(Solucao solucao)
    {
    	solucoes.add(solucao);        
    }
    
    public void removerSolucao(Solucao solucao)
    {
    	solucoes.remove(solucao);
    }
    
    public void removerTodos()
    {
    	solucoes.removeAllElements();
    }	
	
    /**
     * Uses exact double equality on both coordinates, so (1.0, 2.0) and (1.0, 2.0000001) count as
     * different points.
     */
    public boolean existeSolucao(double[] posicao)
    {
    	double[] posicaoSolucao; 
    
        for(int i = 0; i < solucoes.size(); i++)
        {
            posicaoSolucao = solucoes.get(i).getPosicao();
                       
            if ((posicaoSolucao[0] == posicao[0]) && (posicaoSolucao[1] == posicao[1]))                            
            {
                return true;
            }
        }
        return false;    	
    }   
           
    
    /**
     * Returns true at the first stored solution closer than distanciaPermitida, plus that
     * solution's image radius when the flag is set. Example: allowed 2, radius 1.5 and a stored
     * point 3 away give 3 < 3.5, so true. An equal distance counts as far enough, and an empty
     * list gives false.
     */
    public boolean testarDistanciaMinimaPermitidaEntrePontos(double[] posicao,
    											  double distanciaPermitida, 
    											  boolean consideraRaioDaSolucaoTestada)
    {
    	double[] localJaVisitado;
    	
    	double distanciaMinimaPermitida = 0;
    	// Declared outside the loop, so it keeps the last value read; with the flag false it stays
    	// 0.
    	double raioDaSolucao = 0;
    	
    	for(int idSolucao = 0; idSolucao<solucoes.size(); idSolucao++)
    	{
    		localJaVisitado = solucoes.get(idSolucao).getPosicao();

    		if (consideraRaioDaSolucaoTestada)
    			raioDaSolucao = solucoes.get(idSolucao).getRaioDaAreaDaImagemEmMetros();
    		
    		distanciaMinimaPermitida = distanciaPermitida + raioDaSolucao;
    		    		
    		
    		double distanciaEntreOsPontos = Math.sqrt(Math.pow(Math.abs(localJaVisitado[0] - posicao[0]), 2) + 
    							              		  Math.pow(Math.abs(localJaVisitado[1] - posicao[1]), 2));	 

    		if ( distanciaEntreOsPontos < distanciaMinimaPermitida ) 	
    		{
    			System.out.println("\t Agente testa Distancia ate solucao "+ idSolucao + 
    							   "("+localJaVisitado[0]+","+localJaVisitado[1]+"): "+
    							   distanciaEntreOsPontos +  " < " +
    							   distanciaMinimaPermitida+" --> "+true);
    			return true;
    		}
    	}
    	
    	return false;
    }
    
    /**
     * Penalises every overlapping pair instead of stopping at the first. For each stored solution
     * closer than the threshold, both it and solucaoNova lose the overlap depth: with a threshold
     * of 3.5 and a distance of 3, each loses 0.5. solucaoNova takes one deduction per neighbour,
     * and only the stored solution has calculaFitness called here.
     */
    public void atualizarUtilidades(Solucao solucaoNova,
					    			double distanciaPermitida,
					    			boolean consideraRaioDaSolucaoTestada)
    {
    	double[] posicaoDaSolucaoNova = solucaoNova.getPosicao();
    	double raioDaSolucao = 0;
    	
    	for(int idSolucao = 0 ; idSolucao < solucoes.size(); idSolucao++)
    	{
    		Solucao solucao = solucoes.get(idSolucao);
    		
    		double[] localJaVisitado = solucao.getPosicao();
    		
    		if (consideraRaioDaSolucaoTestada)
    			raioDaSolucao = solucao.getRaioDaAreaDaImagemEmMetros();
    		
    		double distanciaMinimaPermitida = distanciaPermitida + raioDaSolucao;
    	    		
    		double distanciaEntreOsPontos = Math.sqrt(Math.pow(Math.abs(localJaVisitado[0] - posicaoDaSolucaoNova[0]), 2) + 
    											                  Math.pow(Math.abs(localJaVisitado[1] - posicaoDaSolucaoNova[1]), 2));	 

    		if ( distanciaEntreOsPontos < distanciaMinimaPermitida ) 	
    		{
    			solucao.setUtilidade(solucao.getUtilidade() - (distanciaMinimaPermitida - distanciaEntreOsPontos));
    			solucao.calculaFitness();
    			solucaoNova.setUtilidade(solucaoNova.getUtilidade() - (distanciaMinimaPermitida - distanciaEntreOsPontos));
    		}    			
    	}
    }  
    
	public Solucao buscarSolucao(double[] posicao)
	{
		return null;
	}
    
    public Solucao get(int i)
    {
        return solucoes.get(i);
    }
    
    
    /**
     * Walks back from the last index, so the result lists the newest first: with 5 solutions and a
     * limit of 3 it holds indexes 4, 3 and 2, and with fewer than the limit it holds them all. The
     * entries are the same objects, and the result gets the no-argument constructor's limit of 3.
     */
    public ConjuntoDeSolucoes getUltimosLocaisAvaliados()
    {
    	ConjuntoDeSolucoes ultimasSolucoesAvaliadas = new ConjuntoDeSolucoes();
    	
    	int ultimaPosicao = solucoes.size()-1;

    	for(int i = 0; i < numeroMaxDeSolucoesParaTransmitir; i++)
        {
            if( (ultimaPosicao - i) >=0 )
            {
            	ultimasSolucoesAvaliadas.inserirSolucao(solucoes.get(ultimaPosicao - i));
            }
        }
        
        return ultimasSolucoesAvaliadas;
    }
            
    /**
     * The current lbest is added to the discard list first. A remembered solution qualifies when
     * some quadrant is not yet photographed and its indication vector is non-zero in either
     * component. The first qualifying solution in insertion order becomes lbest and true is
     * returned. Non-qualifying solutions are discarded as well, and if none qualifies, lbest is
     * left unchanged and false is returned.
     */
    public boolean elegeOutroLbestDaMemoria()
    {
    	boolean novoLbestFoiDeterminado = false;    	    	
    	
    	solucoesLbestDescartadas.add(solucaoLbest);
    	
    	for(int idSolucao = 0; idSolucao < solucoes.size(); idSolucao++)
        {
    		Solucao solucao = solucoes.get(idSolucao);
    		    		
    		if (!solucoesDescartadasContem(solucao))
    		{              
    			boolean destinoValidoQuadrante1 = !solucao.isQuadrante1Fotografado() && 
						(solucao.getVetorIndicacaoPosicaoQuadrante1()[0] != 0 || solucao.getVetorIndicacaoPosicaoQuadrante1()[1] != 0);
    	    	
    			boolean destinoValidoQuadrante2 = !solucao.isQuadrante2Fotografado() && 
						(solucao.getVetorIndicacaoPosicaoQuadrante2()[0] != 0 || solucao.getVetorIndicacaoPosicaoQuadrante2()[1] != 0);

    			boolean destinoValidoQuadrante3 = !solucao.isQuadrante3Fotografado() && 
						(solucao.getVetorIndicacaoPosicaoQuadrante3()[0] != 0 || solucao.getVetorIndicacaoPosicaoQuadrante3()[1] != 0);

				boolean destinoValidoQuadrante4 = !solucao.isQuadrante4Fotografado() && 
						(solucao.getVetorIndicacaoPosicaoQuadrante4()[0] != 0 || solucao.getVetorIndicacaoPosicaoQuadrante4()[1] != 0);

				if (destinoValidoQuadrante1 ||
						destinoValidoQuadrante2 ||
							destinoValidoQuadrante3 ||
								destinoValidoQuadrante4)
				{    			
	            	solucaoLbest = solucao;
	            	novoLbestFoiDeterminado = true;
	            	return novoLbestFoiDeterminado;
				}
				else
				{
					solucoesLbestDescartadas.add(solucao);
				}
    		}

            }    
         
    	return novoLbestFoiDeterminado;
    }
           
	/**
	 * Matches by exact position, not by object identity, so a different Solucao at the same
	 * coordinates counts as discarded.
	 */
	public boolean solucoesDescartadasContem(Solucao solucao)
	{
        for(int i = 0; i < solucoesLbestDescartadas.size(); i++)
        {
        	Solucao descartada = solucoesLbestDescartadas.get(i);
        	
            if ((descartada.getPosicao()[0] == solucao.getPosicao()[0]) &&
            		(descartada.getPosicao()[1] == solucao.getPosicao()[1]))                            
            {
                return true;
            }
        }  
        return false;
    }
    
    /**
     * Recomputes each discarded solution's fitness before comparing and keeps the first with the
     * highest value, so ties go to the earlier one. If every fitness is at or below -99999, index
     * 0 is chosen; an empty discard list makes the final get(0) throw.
     */
    public void elegeMelhorSolucaoDescartadaComoLbest()
    {
    	double maiorFitness = -99999;
    	int idMaiorFit = 0;
    	
    	for(int i = 0; i < solucoesLbestDescartadas.size(); i++)
        {
    		Solucao descartada = solucoesLbestDescartadas.get(i);
        	
    		descartada.calculaFitness();
        	
        	if (descartada.getFitness() > maiorFitness)
        	{
        		maiorFitness = descartada.getFitness();
        		idMaiorFit = i;
        	}   		
        }
    	
    	solucaoLbest = solucoesLbestDescartadas.get(idMaiorFit);
    }
    
    
    public String toString()
    {
        String retorno = "Conjunto de Solucoes:";
        for(int i = 0; i < solucoes.size(); i++)
        {
            retorno += "\n"+solucoes.get(i).toString();
        }
        return retorno;
    }



	public int getNumeroMaxDeSolucoesParaTransmitir() {
		return numeroMaxDeSolucoesParaTransmitir;
	}


	public void setNumeroMaxDeSolucoesParaTransmitir(int numeroMaxDeSolucoesParaTransmitir) {
		this.numeroMaxDeSolucoesParaTransmitir = numeroMaxDeSolucoesParaTransmitir;
	}


	public int getNumSolucoes() {
		return solucoes.size();
	}
	
	public Solucao getSolucaoLbest() {
		return solucaoLbest;
	}

	public void setSolucaoLbest(Solucao solucaoLbest) {
		this.solucaoLbest = solucaoLbest;
	}

	public Solucao getSolucaoPbest() {
		return solucaoPbest;
	}

	public void setSolucaoPbest(Solucao solucaoPbest) {
		this.solucaoPbest = solucaoPbest;
	}

}
