package algoritmo;

import java.awt.Color;

/**
 * Varre o ambiente em busca de agentes musicais que estejam dentro do seu
 * raio de detecção.
 * 
 *
 */
public class SensorDeVizinhanca extends Sensor
{
  private ConjuntoDeAgentes idsVizinhosAtuais;
  private short             contadorDeVizinhos;
  
  public SensorDeVizinhanca()
  {
    super();
    idsVizinhosAtuais = new ConjuntoDeAgentes();
    // Diameter 400 gives a 200 reach on each axis.
    setSensorDiametro(400);// Isso podera ser ajustado dinamicamente com base na distancia  !
    setCor( new Color( 50, 50, 255, 150 ) );
  }
  
  public ConjuntoDeAgentes sensorResponse( double[] posicao )
  {
    ConjuntoDeAgentes agentes = EspacoDeBusca.getInstance().getAgentes();
    // The same set instance is cleared and refilled, so a set returned by an earlier call is
    // emptied by the next one.
    idsVizinhosAtuais.removerTodos();
    
    double raioDeAlcanceDoSensor = getSensorDiametro() / 2.0;

    for ( int i=0; i<agentes.getNumAgentes(); i++)
    {
      Agente vizinho = agentes.get(i); 
      double [] posicaoVizinho = vizinho.getPosicao();
      
      // The reach is a circle, as the canvas draws it. An offset of (150,150), about 212 away, is
      // outside a reach of 200.
      if ( Math.hypot(posicaoVizinho[ 0 ] - posicao[ 0 ], posicaoVizinho [ 1 ] - posicao[ 1 ]) <= raioDeAlcanceDoSensor )
      {
        // This excludes self by position, which also excludes any agent sharing the exact same
        // coordinates.
        if ( (posicaoVizinho [ 0 ] != posicao[ 0 ]) || (posicaoVizinho[ 1 ] != posicao[ 1 ] ) )
        {
          idsVizinhosAtuais.inserirAgente( agentes.get(i) );
        }
      }
    }
    return idsVizinhosAtuais;
  }
  
  public ConjuntoDeAgentes getIdsVizinhosAtuais( )
  {
    return idsVizinhosAtuais;
  }

  
  public void setIdsVizinhosAtuais( ConjuntoDeAgentes idsVizinhosAtuais )
  {
    this.idsVizinhosAtuais = idsVizinhosAtuais;
  }

}
