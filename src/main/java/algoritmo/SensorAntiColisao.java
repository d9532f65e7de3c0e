package algoritmo;

import auxiliar.Conversor;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

/**
 * Sistema de sensação e percepção sobre o posicionamento atual de um agente
 * musical em relação aos obstáculos e outros agentes musicais na vizinhança.
 * 
 *
 */
public class SensorAntiColisao extends Sensor
{
  private ConjuntoDeObstaculos obstaculos;
  private ConjuntoDeAgentes    agentes;
  // vetor que representa o efeito do campo de repulsão sobre o agente em sua atual posição 
  private double[]             vetorRepulsaoResultante = new double[2];
  // angulo do vetor resultante do campo de repulsão do agente
  int                          anguloVetorRepulsaoResultante;
  
  public SensorAntiColisao()
  {
    super();
    // Both sets are fetched once here, so the sensor must be built after the search space holds
    // its agents.
    obstaculos = ConjuntoDeObstaculos.getInstance();
    agentes = EspacoDeBusca.getInstance().getAgentes();
    setSensorDiametro(50);
    setCor( new Color( 50, 255, 50, 150 ) );
  }
  
  /**
   * @param posicaoDoAgente posição atual do agente
   * @return bool se foi detectado algum obstáculo ou agente na área do campo de percepção
   */
  public boolean sensorResponse( double [] posicaoDoAgente ) 
  {
    // descobrir distancia entre cada agente e obstaculo
    boolean detectouAlgumObstaculo = false;
    boolean detectouObstaculo = false;
    // This resets on every call, so the resultant sums only the sources detected this time. The
    // angle field is not reset and keeps its last value when nothing is detected.
    vetorRepulsaoResultante = new double[2];
    
    /////////////////////////////////////////////////////////
    // calcular deslocamento de posição do agente i considerando obstáculos
    ////////////////////////////////////////////////////////
    for ( int i = 0 ; i < obstaculos.getNumObstaculos() ; i++ )
    {
      Obstaculo obstaculo = obstaculos.get(i);
      // This is a circle-circle test: the obstacle's repulsion radius against half of this
      // sensor's diameter.
      detectouObstaculo = checarIntersecao(
          obstaculo.getPosicao(),                  // posicao do obstáculo no ambiente de música
          obstaculo.getRaioAreaRepulsao(),   // raio do obstáculo
          posicaoDoAgente,                             //posicao atual do agente
          this.getSensorDiametro()/2.0);               //tamanho do campo de percepção do agente         
      
      if (detectouObstaculo)
      {
        // determina se o agente detectou uma distancia inferior à distância segura
        // se sim, atribui repulsao da posicao do obstáculo i 
        atribuirRepulsaoAoVetorResultante(obstaculo.getPosicao(), posicaoDoAgente);
        
        // transforma o vetor reuslante de coordenadas cartesianas em coordenadas polares
        // atribui o ângulo do vetor resultante
        double[] vetorRepulsaoResultanteCoordPolar = Conversor.coordCartesianaParaPolar(vetorRepulsaoResultante[0], vetorRepulsaoResultante[1]);
        // This is recomputed after each detection, so the final value is the angle of the
        // cumulative sum, taken from the second component of Conversor's result.
        anguloVetorRepulsaoResultante = (int)(Math.round(vetorRepulsaoResultanteCoordPolar[1]));
        
        detectouAlgumObstaculo = detectouAlgumObstaculo || detectouObstaculo;
      }
    }
    
    ////////////////////////////////////
    // Ajustar posição considerando outros agentes
    ///////////////////////////////////
    for ( int i = 0 ; i < agentes.getNumAgentes() ; i++ )
    {
      // Self is skipped by comparing coordinates, so any other agent at exactly the same position
      // is skipped too.
      Agente agente = agentes.get(i);
      // agente não pode perceber ele mesmo
      if ( agente.getPosicao()[0] != posicaoDoAgente[0] ||
          agente.getPosicao()[1] != posicaoDoAgente[1] )
      {
        // Trata a area de funcionamento do sensor de colisao como um
        // obstaculo
        
        // O agente já sabe de sua existência. Isso é apenas para evitar
        // colisões
        double raioAreaRepulsaoAgente_i = agente.getSensorAntiColisao().getSensorDiametro()/ 2.0;
        
        // The other agent's repulsion radius is half of its own anti-collision sensor diameter,
        // not this one's.
        detectouObstaculo = checarIntersecao(
            agente.getPosicao(),                  // posicao do outro agente no espaço
            raioAreaRepulsaoAgente_i,   // raio da área de repulsão do outro agente
            posicaoDoAgente,                 //posicao atual do agente
            this.getSensorDiametro() / 2.0);      // raio da área de percepção
         
        // determina se o agente detectou uma distancia inferior à distância segura
        // se sim, atribui repulsao da posicao do agente i 
        if (detectouObstaculo)
        {
          // The contribution is not weighted by distance. A source at (0,0) and an agent at (3,4)
          // add (3,4), so closer sources add shorter vectors.
          atribuirRepulsaoAoVetorResultante(agente.getPosicao(), posicaoDoAgente);

          // transforma o vetor reuslante de coordenadas cartesianas em coordenadas polares
          // atribui o ângulo do vetor resultante
          double[] vetorRepulsaoResultanteCoordPolar = Conversor.coordCartesianaParaPolar(vetorRepulsaoResultante[0], vetorRepulsaoResultante[1]);
          anguloVetorRepulsaoResultante = (int)(Math.round(vetorRepulsaoResultanteCoordPolar[1]));
          
          detectouAlgumObstaculo = detectouAlgumObstaculo || detectouObstaculo;
        }
      }
    } // end of for ( outros agentes )
    
    return detectouAlgumObstaculo;
  }
  
  
 /**
  * Detecta se a area de repulsao do obstaculo intercepta a regiao de deteccao 
  * @param R retangulo do obstaculo.
  * @param C coordenadas do centro do circulo.
  * @param Rad Raio do circulo.
  * @return se o retangulo e o circulo interceptam-se
   */
 public boolean checarIntersecao(Rectangle2D R, double[] C, double Rad)
 {
   // Quadrado do raio.
   double Rad2 = Rad*Rad;
   
   // Todas as coordenadas são referenciadas em relação ao centro de C.
   double Rmax_x = R.getMaxX();
   double Rmax_y = R.getMaxY();
   double Rmin_x = R.getMinX();
   double Rmin_y = R.getMinY();
   
   // This shifts the rectangle so the circle's centre becomes the origin. Each branch then tests
   // the rectangle point nearest the origin.
   Rmax_x -= C[0];
   Rmax_y -= C[1];
   Rmin_x -= C[0];
   Rmin_y -= C[1];
   
   // The rectangle lies entirely to the left of the centre, so the nearest point is a right-hand
   // corner or the right edge.
   if(Rmax_x < 0)
   {
     if(Rmax_y < 0)                  // Canto 1 esta' dentro do circulo?
       return (Rmax_x*Rmax_x + Rmax_y*Rmax_y < Rad2);
     else if(Rmin_y > 0)             // Canto 1 esta' dentro do circulo?
       return (Rmax_x*Rmax_x + Rmin_y*Rmin_y < Rad2);
     else                            // Lado 1 esta' dentro do circulo?
       return (Math.abs(Rmax_x) < Rad);
   }
   else if(Rmin_x > 0)               
   {
     // The rectangle lies entirely to the right. For example, [2,4]x[-1,1] with Rad 3 falls to the
     // side test, and 2<3 gives true.
     if(Rmax_y < 0)                  // Canto 2 esta' dentro do circulo?
       return (Rmin_x*Rmin_x + Rmax_y*Rmax_y < Rad2);
     else if(Rmin_y > 0)             // Canto 2 esta' dentro do circulo?
       return (Rmin_x*Rmin_x + Rmin_y*Rmin_y < Rad2);
     else                            // Lado 2 esta' dentro do circulo?
       return (Rmin_x < Rad);
   }
   else                              // Dentro do quadrado? 
   { 
     // This case means the rectangle spans the centre horizontally. All comparisons are strict, so
     // merely touching does not count as intersection.
     if(Rmax_y < 0)                  // Lado 3 esta' dentro do circulo?
       return (Math.abs(Rmax_y) < Rad);
     else if(Rmin_y > 0)             // Lado 0 esta' dentro do circulo?
       return (Rmin_y < Rad);
     else
       return true;                   // Dentro do circulo!
   }
 }
 
  
  // novo teste de area
  /**
   * @param posicaoObstaculo posicao do centro da circunferência do obstáculo
   * @param raioAreaRepulsaoDoObstaculo raio da circunferência do obstáculo
   * @param posicaoAgente posicao do centro da circunferência campo de percepção do agente
   * @param raioAreaDeteccaoDoAgente raio da circunferência campo de percepção do agente
   * @return detectou se as duas circunferências interceptam-se
   * 
   */
  public boolean checarIntersecao(
      double[] posicaoObstaculo, 
      double raioAreaRepulsaoDoObstaculo,
      double[] posicaoAgente, 
      double raioAreaDeteccaoDoAgente)
  {
    double distanciaDosCentros = Math.sqrt(
        Math.pow(posicaoObstaculo[0] - posicaoAgente[0], 2.0)
        + Math.pow(posicaoObstaculo[1] - posicaoAgente[1], 2.0));
    
    
    // With radii 10 and 25 the threshold is 35, and a centre distance of exactly 35 returns false.
    double distanciaMinimaEsperada = raioAreaRepulsaoDoObstaculo + raioAreaDeteccaoDoAgente;
    
    if ( distanciaDosCentros < distanciaMinimaEsperada )
    {
      return true;
    } 
    else
    {
      return false;
    }
  }   
  
  /**
   * Calcula e atribui o valor do campo de repulsao de posicaoDaFonteDoCampo no qual o agente sob análise encontra-se
   * @param posicaoDaFonteDoCampo posicao da fonte geradora do campo de repulsao
   * - a fonte será o obstáculo ou o agente que esta iterndindo a entrada no campo 
   * de percepção do agente sob análise
   * @param posicaoAgente posicao atual do agente sob análise
   */
  public void atribuirRepulsaoAoVetorResultante(double[] posicaoDaFonteDoCampo, double[] posicaoAgente)
  {
    double[] vetorRepulsao = new double[2];
     
    vetorRepulsao[0] = (posicaoAgente[0] - posicaoDaFonteDoCampo[0]);
    vetorRepulsao[1] = (posicaoAgente[1] - posicaoDaFonteDoCampo[1]);
    
    vetorRepulsaoResultante[0] += vetorRepulsao[0];
    vetorRepulsaoResultante[1] += vetorRepulsao[1];
  }
  
  public int getAnguloVetorRepulsaoResultante( )
  {
    return anguloVetorRepulsaoResultante;
  }
  
  public double[] getVetorRepulsaoResultante( )
  {
    return vetorRepulsaoResultante;
  }
  
  public static void main( String[] args )
  {
  }
  
}
