/*
 * Scores a solution against a precision threshold and keeps a memory of visited solutions.
 * sensorResponse checks the solution's fitness against nivelPrecisao: above it, the fitness is
 * kept and objetivoEncontrado is set; otherwise the fitness becomes 0 and the flag is cleared. The
 * solution then goes to atualizarUtilidadesDasSolucoes and then to atualizaMemoriaLocaisVisitados,
 * so utilities in memory are refreshed before the new solution may be stored.
 */
package algoritmo;

import java.awt.Color;

/**
 * Módulo sensor de fitness do agente musical que comanda uma
 * `caçada` global por melhores soluções.
 * 
 *
 */
public class SensorFitness extends Sensor
{
  private int                           contador           = 0;
  private int                           tamanhoMemoria     = 3;
  private ConjuntoDeSolucoes            memoriaDeSolucoes; 
  private boolean                       objetivoEncontrado;
  private int                           nivelPrecisao      = 10;
  private int                           erroAssociadoAoSensor = 0;
  
  /**
   * The given set is held by reference, not copied, so solutions inserted here are visible to
   * every other holder of that set.
   */
  public SensorFitness(ConjuntoDeSolucoes conjuntoDeSolucoes)
  {
    super();
    setSensorDiametro(100);
    setCor( new Color( 255, 50, 50, 150 ) );
    objetivoEncontrado = false;
    memoriaDeSolucoes = conjuntoDeSolucoes;
  }
  
  public Solucao sensorResponse( double[] posicao )
  {
    double errorValue = 0;
    Solucao functionEvaluation = null;
    double sensorResponse;
    // Strict comparison: with nivelPrecisao 10, a fitness of exactly 10 is zeroed and counts as
    // not found, while 10.5 is kept.
    if ( functionEvaluation.getFitness() > nivelPrecisao )
    {
      // errorValue is 0, so an accepted fitness is written back unchanged.
      sensorResponse = functionEvaluation.getFitness() +
          errorValue;
      objetivoEncontrado = true;
    }
    else
    {
      sensorResponse = 0;
      objetivoEncontrado = false;
    }
    functionEvaluation.setFitness( sensorResponse );
    
    // Calcular, atualizar e descartar utilidade de posicoes de acordo  com posicao atual.
    // Todos os objetos na memoria sofrem calculo e atualizacao de utilidade
    atualizarUtilidadesDasSolucoes(functionEvaluation);
    
    atualizaMemoriaLocaisVisitados(functionEvaluation);
    
    return functionEvaluation;
  }
  
  public void atualizarUtilidadesDasSolucoes( Solucao solucao )
  {
    // Determina que dois objetos possam estar proximos sem desconflitar suas utilidades
    double distanciaMinimaPermitida = solucao.getRaioDaAreaDaImagemEmMetros() * 2;
    // The distance is twice the image radius, so a radius of 5 gives 10.
    memoriaDeSolucoes.atualizarUtilidades( solucao, distanciaMinimaPermitida, false );
  }
  
  public void atualizaMemoriaLocaisVisitados( Solucao solucao )
  {
    // Duplicates are judged by position alone: a solution at a stored position is not inserted,
    // even with a different fitness, and only a console message is printed.
    if (!memoriaDeSolucoes.existeSolucao(solucao.getPosicao()))
    {
      memoriaDeSolucoes.inserirSolucao(solucao);
    }
    else
    {
      System.out.println("Não inseriu posição! ");
    }
  }
  
  public boolean isObjetivoEncontrado( )
  {
    return objetivoEncontrado;
  }
  
  public void setObjetivoEncontrado( boolean objetivoEncontrado )
  {
    this.objetivoEncontrado = objetivoEncontrado;
  }
  
  public int getNivelPrecisao( )
  {
    return nivelPrecisao;
  }
  
  public void setNivelPrecisao( int nivelPrecisao )
  {
    this.nivelPrecisao = nivelPrecisao;
  }
  
  public int getErroAssociadoAoSensor( )
  {
    return erroAssociadoAoSensor;
  }
  
  public void setErroAssociadoAoSensor( int erroAssociadoAoSensor )
  {
    this.erroAssociadoAoSensor = erroAssociadoAoSensor;
  }
  
  
  public int getTamanhoMemoria( )
  {
    return tamanhoMemoria;
  }
  
  
  public void setTamanhoMemoria( int tamanhoMemoria )
  {
    this.tamanhoMemoria = tamanhoMemoria;
  }
  
  
  public ConjuntoDeSolucoes getMemoriaDeSolucoes( )
  {
    return memoriaDeSolucoes;
  }
  
  public void setMemoriaDeSolucoes( ConjuntoDeSolucoes conjuntoDeSolucoes)
  {
    memoriaDeSolucoes = conjuntoDeSolucoes;
  }
  
  public static void main( String[] args )
  {
  }
  
}
