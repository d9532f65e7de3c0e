package algoritmo;

/**
 * Representa um agente musical que se movimenta no espaço para maximizar o
 * valor da função de fitness
 * 
 *
 */
public class Particula extends Agente
{
  /**
   * Starts null. It must be set through setVelocidade, to the same length as the position, before
   * the particle first moves.
   */
  private double[] velocidade  = null; // velocidade atual
  /**
   * Starts at -1, so the first evaluated fitness above -1 always replaces it and records the first
   * pbest position.
   */
  private double   pbestFit    = -1;   // melhor fit (i.e. aptidao fit)
  private double[] pbestPosicao = null; // melhor posição (pbest) já visitada
  /**
   * Once set, every later cycle of this particle overwrites gBest with its own fitness and
   * position unless something else clears it.
   */
  boolean          gFlag       = false;
  
  /**
    * Atribui um id a uma partícula, o qual refere-se à sua posição no conjunto de
    * agentes
    * @param id id do agente
    */
  public Particula( int id )
  {
    super( id );
  }
 
  /**
   * mover Cada ação do agente inclui definir seu fit (desempenho em relação ao
   * gBest), atualizar gBest e mover para a próxima posição no espaço de busca
   * @param w - é o valor de inércia a ser considerado no cálculo de sua
   *          nova velocidade
   */
  public void ciclo( int w, Solucao gBest )
  {
    double fitness = 1;
    setFitness(fitness);
    
    if ( fitness > pbestFit )
    {
      pbestFit = fitness;
      pbestPosicao = getPosicao();
      if ( fitness > gBest.getFitness() )
      {
        System.out.println("ID "+ getIdAgente() +
            ": Meu fitness \ufffd maior que meu gbest - atualizei meu gbest");
        gFlag = true;
      }
    }
    // A pause makes mover leave position and velocity unchanged in this and later cycles.
    if ( fitness == 1 )
    {
      setEstadoDePausa(true);
    }
    // mover
    mover( w, gBest.getPosicao() );
    // um fitness melhor foi encontrado. Devo enviar a melhor posição a todos
    // os outros agentes
    boolean flagBroadcastGbestPosicao = false;
    // This runs after mover, so gBest receives the position the particle moved to, not the one
    // that produced the fitness.
    if ( gFlag )
    {
      // Comunicar para todos os outros que este é o melhor gbest
      gBest.setFitness(fitness);
      gBest.setPosicao(getPosicao());
      System.out.println(" ID: " + this.getIdAgente() + "  broadcast gbestfit" );
    }
  }
  
  /**
   * Movimentação atualiza velocidade e nova posição
   * @param w valor de inércia
   * @param gBestPosicao melhor vetor global de posicao da populacação
   */
  private void mover( double w, double[] gBestPosicao )
  {
    // Paused particles neither accelerate nor move.
    if ( isEstadoDePausa() == false )
    {
      double[] posicao = getPosicao();
      // Each coordinate uses two fresh random factors in [0, 1) scaled by 2. For example, with
      // w=1, v=0, pbest 3 ahead, gbest 1 ahead and both factors 0.5, v becomes 3+1=4.
      for ( int i = 0 ; i < getPosicao().length ; i++ )
      {
        // Calcular velocidade atual
        // w => inercia do agente
        // pbest=> melhor vetor local do agente
        // gbest=> melhor vetor global da população de agentes
        velocidade[i] = w * velocidade[i] +
            2 * Math.random() * (pbestPosicao[i] - posicao[i]) +
            2 * Math.random() * (gBestPosicao[i] - posicao[i]);
        // Considerar última posição e atualizar com base na nova velocidade (x
        // = xi+vi)
        posicao[i] += velocidade[i];
        System.out.println("Particula: " + this.getIdAgente()
        + " A-Mover=> velocidade:  " + velocidade
        + "  posicao:  " + posicao);
      }
      // Atualizar posição
      setPosicao( posicao );
    }
  }
  
  public double[] getVelocidade( )
  {
    return velocidade;
  }
  
  public void setVelocidade( double[] velocidade )
  {
    this.velocidade = velocidade;
  }
  
  public double getPbestFit( )
  {
    return pbestFit;
  }
  
  public void setPbestFit( double pbestFit )
  {
    this.pbestFit = pbestFit;
  }
  
  public double[] getPbestPosicao( )
  {
    return pbestPosicao;
  }
  
  public void setPbestPosicao( double[] pbestPosicao )
  {
    this.pbestPosicao = pbestPosicao;
  }
}
