/*
 * Holds one candidate of a position search: a two-element position, a fitness, an optional region
 * image and, for each of four quadrants, an origin and a direction vector plus a photographed
 * flag. The quadrant pairs feed getMelhorPosicaoQuadrante1 to 4, which step twice the vector from
 * the origin, and gerarPosicaoAproximada, which scales the vector of one random quadrant by a
 * random factor. gerarPosicaoAoRedor instead moves away from the current position by twice the
 * image radius at a random angle. Fitness changes only when calculaFitness or setFitness is
 * called, so callers set the pixel count and utility first.
 */
package algoritmo;

import auxiliar.Conversor;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class Solucao {

	/**
	 * Identifies the solution in equals(Solucao) and in the file name written by
	 * salvarRegiaoMapeada.
	 */
	private int idSolucao;

	private double utilidade = 0;
	/**
	 * Added to utilidade by calculaFitness.
	 */
	private int qtdPixelsComObjetivo;

	private double fitness;

	/**
	 * Stays null until setFotoRegiao is called.
	 */
	private BufferedImage fotoRegiao;

	/**
	 * Direction vectors, one per quadrant, each scaled and added to the origin of the same
	 * quadrant.
	 */
	private double[] vetorIndicacaoPosicaoQuadrante1;
	private double[] vetorIndicacaoPosicaoQuadrante2;
	private double[] vetorIndicacaoPosicaoQuadrante3;
	private double[] vetorIndicacaoPosicaoQuadrante4;

	private double[] origemVetorIndicacaoPosicaoQuadrante1;
	private double[] origemVetorIndicacaoPosicaoQuadrante2;
	private double[] origemVetorIndicacaoPosicaoQuadrante3;
	private double[] origemVetorIndicacaoPosicaoQuadrante4;

	/**
	 * Only stored and returned here; no method of this class reads them.
	 */
	private boolean quadrante1Fotografado = false;
	private boolean quadrante2Fotografado = false;
	private boolean quadrante3Fotografado = false;
	private boolean quadrante4Fotografado = false;

	/**
	 * The setter keeps the caller's array, so later changes the caller makes to it show up here
	 * and in equals(double[]).
	 */
	private double[] posicao;

	// Raio da area da imagem, em metros.
	private double raioDaAreaDaImagemEmMetros;

	/**
	 * All vectors and origins start as zero arrays, so every getMelhorPosicaoQuadrante method
	 * returns (0,0) until they are set. The image radius stays 0 until its setter is called, and
	 * gerarPosicaoAproximada then returns the chosen origin unchanged.
	 */
	public Solucao(int idSolucao) {
		this.idSolucao = idSolucao;
		this.fitness = 0;

		posicao = new double[2];

		qtdPixelsComObjetivo = 0;
		utilidade = 0;

		vetorIndicacaoPosicaoQuadrante1 = new double[2];
		origemVetorIndicacaoPosicaoQuadrante1 = new double[2];

		vetorIndicacaoPosicaoQuadrante2 = new double[2];
		origemVetorIndicacaoPosicaoQuadrante2 = new double[2];

		vetorIndicacaoPosicaoQuadrante3 = new double[2];
		origemVetorIndicacaoPosicaoQuadrante3 = new double[2];

		vetorIndicacaoPosicaoQuadrante4 = new double[2];
		origemVetorIndicacaoPosicaoQuadrante4 = new double[2];
	}

	public double getFitness() {
		return fitness;
	}

	public void setFitness(double fitness) {
		this.fitness = fitness;
	}

	public double[] getPosicao() {
		return posicao;
	}

	public void setPosicao(double[] posicao) {
		this.posicao = posicao;
	}

	public BufferedImage getFotoRegiao() {
		return fotoRegiao;
	}

	public void setFotoRegiao(BufferedImage fotoRegiao) {
		this.fotoRegiao = fotoRegiao;
	}

	public double[] getOrigemVetorIndicacaoPosicaoQuadrante1() {
		return origemVetorIndicacaoPosicaoQuadrante1;
	}

	public void setOrigemVetorIndicacaoPosicaoQuadrante1(double[] origemVetorIndicacaoPosicao) {
		this.origemVetorIndicacaoPosicaoQuadrante1 = origemVetorIndicacaoPosicao;
	}

	public int getQtdPixelsComObjetivo() {
		return qtdPixelsComObjetivo;
	}

	public void setQtdPixelsComObjetivo(int qtdPixelsComObjetivo) {
		this.qtdPixelsComObjetivo = qtdPixelsComObjetivo;
	}

	public double[] getVetorIndicacaoPosicaoQuadrante1() {
		return vetorIndicacaoPosicaoQuadrante1;
	}

	public void setVetorIndicacaoPosicaoQuadrante1(double[] vetorIndicacaoPosicao) {
		this.vetorIndicacaoPosicaoQuadrante1 = vetorIndicacaoPosicao;
	}

	public double getRaioDaAreaDaImagemEmMetros() {
		return raioDaAreaDaImagemEmMetros;
	}

	public void setRaioDaAreaDaImagemEmMetros(double raioDaAreaDaImagem) {
		this.raioDaAreaDaImagemEmMetros = raioDaAreaDaImagem;
	}

	public int getIdSolucao() {
		return idSolucao;
	}

	public double[] getOrigemVetorIndicacaoPosicaoQuadrante2() {
		return origemVetorIndicacaoPosicaoQuadrante2;
	}

	public void setOrigemVetorIndicacaoPosicaoQuadrante2(double[] origemVetorIndicacaoPosicaoQuadrante2) {
		this.origemVetorIndicacaoPosicaoQuadrante2 = origemVetorIndicacaoPosicaoQuadrante2;
	}

	public double[] getOrigemVetorIndicacaoPosicaoQuadrante3() {
		return origemVetorIndicacaoPosicaoQuadrante3;
	}

	public void setOrigemVetorIndicacaoPosicaoQuadrante3(double[] origemVetorIndicacaoPosicaoQuadrante3) {
		this.origemVetorIndicacaoPosicaoQuadrante3 = origemVetorIndicacaoPosicaoQuadrante3;
	}

	public double[] getOrigemVetorIndicacaoPosicaoQuadrante4() {
		return origemVetorIndicacaoPosicaoQuadrante4;
	}

	public void setOrigemVetorIndicacaoPosicaoQuadrante4(double[] origemVetorIndicacaoPosicaoQuadrante4) {
		this.origemVetorIndicacaoPosicaoQuadrante4 = origemVetorIndicacaoPosicaoQuadrante4;
	}

	public double[] getVetorIndicacaoPosicaoQuadrante2() {
		return vetorIndicacaoPosicaoQuadrante2;
	}

	public void setVetorIndicacaoPosicaoQuadrante2(double[] vetorIndicacaoPosicaoQuadrante2) {
		this.vetorIndicacaoPosicaoQuadrante2 = vetorIndicacaoPosicaoQuadrante2;
	}

	public double[] getVetorIndicacaoPosicaoQuadrante3() {
		return vetorIndicacaoPosicaoQuadrante3;
	}

	public void setVetorIndicacaoPosicaoQuadrante3(double[] vetorIndicacaoPosicaoQuadrante3) {
		this.vetorIndicacaoPosicaoQuadrante3 = vetorIndicacaoPosicaoQuadrante3;
	}

	public double[] getVetorIndicacaoPosicaoQuadrante4() {
		return vetorIndicacaoPosicaoQuadrante4;
	}

	public void setVetorIndicacaoPosicaoQuadrante4(double[] vetorIndicacaoPosicaoQuadrante4) {
		this.vetorIndicacaoPosicaoQuadrante4 = vetorIndicacaoPosicaoQuadrante4;
	}

	public boolean isQuadrante1Fotografado() {
		return quadrante1Fotografado;
	}

	public void setQuadrante1Fotografado(boolean quadrante1Fotografado) {
		this.quadrante1Fotografado = quadrante1Fotografado;
	}

	public boolean isQuadrante2Fotografado() {
		return quadrante2Fotografado;
	}

	public void setQuadrante2Fotografado(boolean quadrante2Fotografado) {
		this.quadrante2Fotografado = quadrante2Fotografado;
	}

	public boolean isQuadrante3Fotografado() {
		return quadrante3Fotografado;
	}

	public void setQuadrante3Fotografado(boolean quadrante3Fotografado) {
		this.quadrante3Fotografado = quadrante3Fotografado;
	}

	public boolean isQuadrante4Fotografado() {
		return quadrante4Fotografado;
	}

	public void setQuadrante4Fotografado(boolean quadrante4Fotografado) {
		this.quadrante4Fotografado = quadrante4Fotografado;
	}

	/**
	 * The file name joins the agent id and idSolucao, so saving the same pair again overwrites the
	 * file; the path is relative to the working directory. Errors are printed and not thrown,
	 * including the IllegalArgumentException ImageIO.write raises when fotoRegiao is still null.
	 */
	public void salvarRegiaoMapeada(int idAgente) {
		try {
			// Save File
			ImageIO.write(fotoRegiao, "png",
					new File("images\\Sensor Fotografico\\FotoDeRegiao-Ag" + idAgente + "foto" + idSolucao + ".png"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets fitness to -1, which is below any value calculaFitness gives for a non-negative pixel
	 * count and utility. A fresh position array is used, so a caller holding the old one keeps its
	 * values; vectors, flags, image and utility are left as they are.
	 */
	public void clear() {
		this.fitness = -1;
		posicao = new double[2];
	}

	/**
	 * Calcula pela trigonometria a posicao aproximada do centro da imagem de
	 * regiao do quadrante 1.
	 * 
	 * @return
	 */
	public double[] getMelhorPosicaoQuadrante1() {
		double[] melhorPosicao = new double[2];
		// Origin plus twice the vector: origin (10,5) and vector (3,-1) give (16,3).
		melhorPosicao[0] = origemVetorIndicacaoPosicaoQuadrante1[0] + 2 * (vetorIndicacaoPosicaoQuadrante1[0]);
		melhorPosicao[1] = origemVetorIndicacaoPosicaoQuadrante1[1] + 2 * (vetorIndicacaoPosicaoQuadrante1[1]);
		return melhorPosicao;
	}

	/**
	 * Calcula pela trigonometria a posicao aproximada do centro da imagem de
	 * regiao do quadrante 2.
	 * 
	 * @return
	 */
	public double[] getMelhorPosicaoQuadrante2() {
		double[] melhorPosicao = new double[2];
		melhorPosicao[0] = origemVetorIndicacaoPosicaoQuadrante2[0] + 2 * (vetorIndicacaoPosicaoQuadrante2[0]);
		melhorPosicao[1] = origemVetorIndicacaoPosicaoQuadrante2[1] + 2 * (vetorIndicacaoPosicaoQuadrante2[1]);
		return melhorPosicao;
	}

	/**
	 * Calcula pela trigonometria a posicao aproximada do centro da imagem de
	 * regiao do quadrante 3.
	 * 
	 * @return
	 */
	public double[] getMelhorPosicaoQuadrante3() {
		double[] melhorPosicao = new double[2];
		melhorPosicao[0] = origemVetorIndicacaoPosicaoQuadrante3[0] + 2 * (vetorIndicacaoPosicaoQuadrante3[0]);
		melhorPosicao[1] = origemVetorIndicacaoPosicaoQuadrante3[1] + 2 * (vetorIndicacaoPosicaoQuadrante3[1]);
		return melhorPosicao;
	}

	/**
	 * Calcula pela trigonometria a posicao aproximada do centro da imagem de
	 * regiao do quadrante 4.
	 * 
	 * @return
	 */
	public double[] getMelhorPosicaoQuadrante4() {
		double[] melhorPosicao = new double[2];
		melhorPosicao[0] = origemVetorIndicacaoPosicaoQuadrante4[0] + 2 * (vetorIndicacaoPosicaoQuadrante4[0]);
		melhorPosicao[1] = origemVetorIndicacaoPosicaoQuadrante4[1] + 2 * (vetorIndicacaoPosicaoQuadrante4[1]);
		return melhorPosicao;
	}

	/**
	 * Gera uma posicao aproximada de modo aleatorio em algum dos quadrantes.
	 * 
	 * @return
	 */
	public double[] gerarPosicaoAproximada() {
		double[] melhorPosicao = new double[2];
		// Lies in [0, radius).
		double valorAleatorio1 = raioDaAreaDaImagemEmMetros * Math.random();
		// Lies in [-v1/2, v1/2), so the step can point against the vector; with radius 20 and
		// random values 0.5 then 0.8, v1 is 10 and the factor is 8 - 5 = 3.
		double valorAleatorio2 = (valorAleatorio1 * Math.random()) - (valorAleatorio1 / 2);
		// Always between 1 and 4, so exactly one branch below runs; with factor 3, origin (10,5)
		// and vector (3,-1) the result is (19,2).
		int quadrante = 1 + (int) (Math.random() * 4);

		if (quadrante == 1) {
			melhorPosicao[0] = origemVetorIndicacaoPosicaoQuadrante1[0]
					+ (valorAleatorio2 * vetorIndicacaoPosicaoQuadrante1[0]);
			melhorPosicao[1] = origemVetorIndicacaoPosicaoQuadrante1[1]
					+ (valorAleatorio2 * vetorIndicacaoPosicaoQuadrante1[1]);
			// Prints only the offset, not the resulting position.
			System.out.println("vetorLbestEmMetrosQuadrante1 (Aleatorio):" + valorAleatorio2 * vetorIndicacaoPosicaoQuadrante1[0] + ","
					+ valorAleatorio2 * vetorIndicacaoPosicaoQuadrante1[1]);
		} else if (quadrante == 2) {
			melhorPosicao[0] = origemVetorIndicacaoPosicaoQuadrante2[0]
					+ (valorAleatorio2 * vetorIndicacaoPosicaoQuadrante2[0]);
			melhorPosicao[1] = origemVetorIndicacaoPosicaoQuadrante2[1]
					+ (valorAleatorio2 * vetorIndicacaoPosicaoQuadrante2[1]);
			System.out.println("vetorLbestEmMetrosQuadrante2 (Aleatorio):" + valorAleatorio2 * vetorIndicacaoPosicaoQuadrante2[0] + ","
					+ valorAleatorio2 * vetorIndicacaoPosicaoQuadrante2[1]);
		} else if ((quadrante == 3)) {
			melhorPosicao[0] = origemVetorIndicacaoPosicaoQuadrante3[0]
					+ (valorAleatorio2 * vetorIndicacaoPosicaoQuadrante3[0]);
			melhorPosicao[1] = origemVetorIndicacaoPosicaoQuadrante3[1]
					+ (valorAleatorio2 * vetorIndicacaoPosicaoQuadrante3[1]);
			System.out.println("vetorLbestEmMetrosQuadrante3 (Aleatorio):" + valorAleatorio2 * vetorIndicacaoPosicaoQuadrante3[0] + ","
					+ valorAleatorio2 * vetorIndicacaoPosicaoQuadrante3[1]);
		} else if ((quadrante == 4)) {
			melhorPosicao[0] = origemVetorIndicacaoPosicaoQuadrante4[0]
					+ (valorAleatorio2 * vetorIndicacaoPosicaoQuadrante4[0]);
			melhorPosicao[1] = origemVetorIndicacaoPosicaoQuadrante4[1]
					+ (valorAleatorio2 * vetorIndicacaoPosicaoQuadrante4[1]);
			System.out.println("vetorLbestEmMetrosQuadrante4 (Aleatorio):" + valorAleatorio2 * vetorIndicacaoPosicaoQuadrante4[0] + ","
					+ valorAleatorio2 * vetorIndicacaoPosicaoQuadrante4[1]);
		}

		return melhorPosicao;
	}

	/**
	 * Sugere uma nova posicao ao redor de determinada posicao.
	 * 
	 * @return
	 */
	public double[] gerarPosicaoAoRedor() {
		// Gerar N:
		// É um valor aleatorio, em forma de angulo de 0 a 360.
		int angulo = (int) Math.round(Math.random() * 360);

		// Ajustando o angulo para a escala de 0 a 360.
		angulo = (int) (Conversor.ajustarAnguloParaEscala_0_360(angulo));

		// O raio de deslocamento sera o dobro do raio da regiao da imagem.
		double raioDeslocamento = raioDaAreaDaImagemEmMetros * 2;

		// Novas posicoes em metros
		double[] pos = Conversor.coordPolarParaCartesiana(raioDeslocamento, angulo);
		
		// A new array is built, so posicao itself is not moved; with radius 5 the offset has
		// length 10 around the current position.
		double[] resposta = new double[2];
		resposta[0] = this.posicao[0] + pos[0];
		resposta[1] = this.posicao[1] + pos[1];

		return resposta;
	}

	public void calculaFitness() {
		// Setting the pixel count or the utility does not update fitness by itself; for example
		// 120 pixels and utility 0.5 give 120.5 only after this call.
		this.fitness = qtdPixelsComObjetivo + utilidade;
	}

	public double getUtilidade() {
		return utilidade;
	}

	public void setUtilidade(double utilidade) {
		this.utilidade = utilidade;
	}

	/**
	 * This overloads equals instead of overriding equals(Object), so collections and other code
	 * that call equals(Object) still compare by reference. Only the id is compared, and a null
	 * argument throws NullPointerException.
	 */
	public boolean equals(Solucao sol) {
		if(sol.getIdSolucao() == this.idSolucao)
			return true;
		else
			return false;
	}

	/**
	 * Compares both coordinates with exact double equality, so positions that differ by rounding
	 * are not equal; pos needs at least two elements.
	 */
	public boolean equals(double[] pos) {
		if(pos[0] == this.posicao[0] && pos[1] == this.posicao[1])
			return true;
		else
			return false;
	}
	
}
