/*
 * A JButton subclass that stores extra caller-defined data next to the normal button state, as
 * plain properties read and written through getters and setters. None of them changes how the
 * button paints or fires events.
 */
package quasaVel.componentes;

import javax.swing.JButton;

public class MyJButton extends JButton{


    private String funcao = "";
    /**
     * Both ids start at -1 and the diameter at 0 until a setter is called.
     */
    private int idAlvo = -1;
    private int idObstaculo = -1;
    private double diametroTubo = 0;

    public MyJButton() {
        super();
    }


    public String getFuncao() {
        return funcao;
    }
    public void setFuncao(String funcao) {
        this.funcao = funcao;
    }


    public int getIdAlvo() {
        return idAlvo;
    }
    public void setIdAlvo(int idAlvo) {
        this.idAlvo = idAlvo;
    }


    public int getIdObstaculo() {
        return idObstaculo;
    }
    public void setIdObstaculo(int idObstaculo) {
        this.idObstaculo = idObstaculo;
    }


    public double getDiametroTubo() {
        return diametroTubo;
    }
    public void setDiametroTubo(double diametroTubo) {
        this.diametroTubo = diametroTubo;
    }
}
