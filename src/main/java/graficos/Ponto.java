/*
 * Holds one plotted point: an id, an integer type that toString reports as its weight, and a
 * coordinate array of any length.
 */
package graficos;

/**
 * Responsavel por representar um
 * Ponto em um Grafico. Utilizado por
 * SourceForGraphics.
 */
public class Ponto {
	
	private double[] position;
	/**
	 * Printed as the point's weight by toString.
	 */
	private int tipo;
	private String id;
	
	public Ponto(String id){
		this.id = id;
	}
	
	public double[] getPosition() {
		return position;
	}

	/**
	 * Requires position to be set and indice within its length.
	 */
	public double getPosition(int indice) {
		return position[indice];
	}
	
	public void setPosition(double[] position) {
		// Stores the caller's array itself, so later changes to it show through.
		this.position = position;
	}
	
	public int getTipo() {
		return tipo;
	}
	
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	@Override
	public String toString() {
		String report = "";
		report = report + "Id: "+ id + "  \n";
		report = report + "Weight: "+ tipo + "  \n";
		// Prints one line per coordinate, so position must be set first.
		for (int i = 0; i < position.length; i++) {
			report = report + "Position["+i+"]: "+ position[i] + "  \n";
		}
		
		return report;
	}
}
