package graficos;

import algoritmo.ConjuntoDeAgentes;
import algoritmo.ConjuntoDeAlvos;
import algoritmo.ConjuntoDeObstaculos;

import java.util.Vector;

/**
 * Responsavel por representar um grafico.
 * Contem vetores de Ponto (Pontos que serao plotados num grafico)
 */
public class SourceForGraphics {
	Vector<Ponto> conjuntoDePontos = new Vector<Ponto>();

	public Vector<Ponto> getConjuntoDePontos() {
		return conjuntoDePontos;
	}

	public void setConjuntoDePontos(Vector<Ponto> cardume) {
		this.conjuntoDePontos = cardume;
	}
	
	public void removerTodosOsPontos(){
		if (!conjuntoDePontos.isEmpty()) {
			conjuntoDePontos.removeAllElements();
		}
	}

	public void lerLivingSwarm(ConjuntoDeAlvos conjuntoDeAlvos,
			ConjuntoDeObstaculos conjuntoDeObstaculos,
			ConjuntoDeAgentes conjuntoDeAgentes,
			int dimensaoX, int dimensaoY) {
		this.removerTodosOsPontos();
		for (int i = 0; i < conjuntoDeAlvos.getNumAlvos(); i++) {
			adicionarPontoAlvo(conjuntoDeAlvos.get(i).getPosicao());
		}
		for (int i = 0; i < conjuntoDeAgentes.getNumAgentes(); i++) {
			adicionarPosicaoAgente(conjuntoDeAgentes.get(i).getPosicao());
		}
		for (int i = 0; i < conjuntoDeObstaculos.getNumObstaculos(); i++) {
			adicionarPontoErrado(conjuntoDeObstaculos.get(i).getPosicao());
		}
	}

	public void adicionarPontoAlvo(double[] posicaoPonto){
		// The id uses the size before adding minus one, so the first point is pontoId:-1 and the
		// second pontoId:0.
		int index = ( conjuntoDePontos.size() - 1 );
		Ponto ponto = new Ponto("PontoTeste, pontoId:"+(index));
		ponto.setTipo(3);
		ponto.setPosition(posicaoPonto);
		conjuntoDePontos.add(ponto);
	}
	
	public void adicionarPosicaoAgente(double[] posicaoPonto){
		int index = ( conjuntoDePontos.size() - 1 );
		Ponto ponto = new Ponto("PontoTeste, pontoId:"+(index));
		ponto.setTipo(2);
		ponto.setPosition(posicaoPonto);
		conjuntoDePontos.add(ponto);
	}
	
	public void adicionarPontoErrado(double[] posicaoPonto){
		int index = ( conjuntoDePontos.size() - 1 );
		Ponto ponto = new Ponto("PontoTeste, pontoId:"+(index));
		ponto.setTipo(5);
		ponto.setPosition(posicaoPonto);
		conjuntoDePontos.add(ponto);
	}
	

	public double[][] getPosicoesDosPontos() {
		// An empty set throws here, since the first point decides the column count.
		int qtdDimensoes = conjuntoDePontos.get(0).getPosition().length;
		double[][] posicoesDosPontos = new double[conjuntoDePontos.size()][qtdDimensoes];
	
		for (int i = 0; i < conjuntoDePontos.size(); i++) {
			// Each row becomes the point's own array, replacing the preallocated one, so editing
			// the result moves the points.
			posicoesDosPontos[i] = conjuntoDePontos.get(i).getPosition();
		}
		
		return posicoesDosPontos;
	}
	
	
	/**
	 *  Responsavel por calcular o centro massa dos Pontos do Vetor (conjuntoDePontos).
	 *  O centro de massa e calculado a partir da seguinte formula:
	 *  		  ((m1x1 + m2x2 + ... + mnxn)/(m1+m2+...+mn))
	 * 			  ((m1y1 + m2y2 + ... + mnyn)/(m1+m2+...+mn))
	 * 			  ...
	 * 			  ((m1z1 + m2z2 + ... + mnzn)/(m1+m2+...+mn)) 
	 * 		Onde: 
	 * 				m1 = a massa do primeiro ponto
	 * 				m2 = a massa do segundo ponto
	 * 				x1 = a coordenada "x" do primeiro ponto
	 * 				y1 = a coordenada "y" do primeiro ponto
	 * 				z1 = a coordenada "z" do primeiro ponto
	 * 				x2 = a coordenada "x" do segundo ponto
	 * 				y2 = a coordenada "y" do segundo ponto
	 * 				z2 = a coordenada "z" do segundo ponto
	 * 				...
	 * 
	 * @return barycenter, posicao[] que representa o centro de massa do conjunto de pontos.
	 */
	public double[] calcularCentroDeMassa(){
		
		//Se a collection nao for vazia
		if (!conjuntoDePontos.isEmpty()) {
			//Quantidade de dimensoes do ponto
			int qtdDimensoes = conjuntoDePontos.get(0).getPosition().length;
			
			//Representa o peso(massa) total dos pontos
			double weight = 0d;
			
			//Cria um "posicao[]" para armazenar a posicao do centro de massa.
			double[] barycenter = new double[qtdDimensoes];
			
			//Percorre todos os pontos calculando seus pesos e suas posicoes de acordo com suas dimensoes.
			for (int i = 0; i < conjuntoDePontos.size(); i++) {
				// Tipo acts as mass: a target (3) at x=0 and an agent (2) at x=5 give (3*0 +
				// 2*5)/(3+2) = 2.
				weight = weight + conjuntoDePontos.get(i).getTipo();
				
				// The first point fixes the dimension count; a later point with fewer coordinates
				// throws, and extra coordinates are ignored.
				for (int k = 0; k < qtdDimensoes; k++) {
					barycenter[k] = barycenter[k] 
							        + (conjuntoDePontos.get(i).getTipo()*(conjuntoDePontos.get(i).getPosition()[k]));
			    }
			}
			
			/*Divide a somatoria das massas*posicao de cada ponto pelo peso total,
			  e entao obtem o centro de massa */
			for (int j = 0; j < qtdDimensoes; j++){
				// If every tipo is 0 the total weight is 0 and each coordinate comes out NaN.
				barycenter[j] = (barycenter[j]/weight); 
			}
			System.out.println("C\ufffdlculo do centro de massa. Peso total:" + weight);
	
			return barycenter;
		
		} else {
			
			// Callers must handle null when there are no points.
			return null;
					
		}
		
	}
}
