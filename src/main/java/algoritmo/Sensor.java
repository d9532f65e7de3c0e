package algoritmo;

import java.awt.Color;

/**
 * Representa um sensor ou módulo de processamento de
 * informação presente nos agentes.
 * 
 *
 */
public class Sensor
{
  private boolean mostrarSensor;
  private double sensorDiametro;
  private Color   cor;
  
  
  /**
   * The default diameter is 100, so the effective radius used by the subclasses is 50. The colour
   * stays null until setCor is called.
   */
  public Sensor()
  {
    mostrarSensor = true;
    sensorDiametro = 100;
  }

  /**
   * Subclasses halve the diameter to get the detection radius.
   */
  public Sensor( boolean ativo, double sensorDiametro )
  {
    mostrarSensor = ativo;
    this.sensorDiametro = sensorDiametro;
  }

  public boolean isMostrarSensor( )
  {
    return mostrarSensor;
  }

  public void setMostrarSensor( boolean ativo )
  {
    mostrarSensor = ativo;
  }

  public double getSensorDiametro( )
  {
    return sensorDiametro;
  }

  public void setSensorDiametro( double sensorDiametro )
  {
    this.sensorDiametro = sensorDiametro;
  }

  public Color getCor( )
  {
    return cor;
  }

  public void setCor( Color cor )
  {
    this.cor = cor;
  }
  
  
}
