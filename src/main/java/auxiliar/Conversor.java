/*
 * Static helpers that rescale 2-D points between a pixel grid and a metric environment, and
 * convert between polar and Cartesian form with angles in degrees. Each rescaling uses the same
 * proportion: value divided by the old extent, multiplied by the new extent. The methods share no
 * state, and each returns a new two-element array with the horizontal value at index 0 and the
 * vertical value at index 1. Integer results are truncated toward zero by the cast, not rounded.
 */
package auxiliar;

public class Conversor {

    /**
     * Maps a pixel to metres: the first pixel value is scaled from image width to environment
     * width, the second from image height to environment height; e.g. pixel (710, 400) on a
     * 1420x800 image over a 14 by 8 metre environment gives (7.0, 4.0).
     */
    public static double[] converterEscalaCanvasParaEscalaMetro(
            int pixelLinha,
            int pixelColuna,
            int imageWidth,
            int imageHeight,
            double ambienteWidth,
            double ambienteHeight) {

        // Widening to double before dividing avoids integer division, which would turn any pixel
        // smaller than the image size into 0.
        double pxLinha = pixelLinha;
        double pxColuna = pixelColuna;
        double larguraImagem = imageWidth;
        double alturaImagem = imageHeight;
        double larguraAmbiente = ambienteWidth;
        double alturaAmbiente = ambienteHeight;
        double pontoLinha;
        double pontoColuna;

        pontoLinha = (pxLinha / larguraImagem) * larguraAmbiente;
        pontoColuna = (pxColuna / alturaImagem) * alturaAmbiente;


        double[] ponto = new double[2];
        ponto[0] = pontoLinha;
        ponto[1] = pontoColuna;

        return ponto;
    }

    /**
     * Inverse of the previous mapping, with truncated results; e.g. (7.0, 4.0) metres in a 14 by 8
     * environment on a 1420x800 canvas gives [710, 400].
     */
    public static int[] converterEscalaMetroParaEscalaCanvas(
            double coordX,
            double coordY,
            int canvasWidth,
            int canvasHeight,
            double ambienteWidth,
            double ambienteHeight) {

        double valorCoordX = coordX;
        double valorCoordY = coordY;
        double larguraImagem = canvasWidth;
        double alturaImagem = canvasHeight;
        double larguraAmbiente = ambienteWidth;
        double alturaAmbiente = ambienteHeight;

        int pxLinha;
        int pxColuna;

        pxLinha = (int) ((valorCoordY / alturaAmbiente) * alturaImagem);
        pxColuna = (int) ((valorCoordX / larguraAmbiente) * larguraImagem);

        int[] ponto = new int[2];
        // The array order differs from the order of computation: index 0 holds the X (column)
        // pixel and index 1 the Y (row) pixel.
        ponto[0] = pxColuna;
        ponto[1] = pxLinha;

        return ponto;
    }

    /**
     * Rescales an integer point from one pixel size to another, e.g. (100, 50) from 500x250 to
     * 1000x500 gives [200, 100]; truncation means (3, 3) from 10x10 to 5x5 gives [1, 1].
     */
    public static int[] converterEscalaCanvasParaEscalaImagem(
            int coordX,
            int coordY,
            int escalaAnteriorX,
            int escalaAnteriorY,
            int escalaNovaX,
            int escalaNovaY) {

        double valorCoordX = coordX;
        double valorCoordY = coordY;
        double valorEscalaAnteriorX = escalaAnteriorX;
        double valorEscalaAnteriorY = escalaAnteriorY;
        double valorEscalaNovaX = escalaNovaX;
        double valorEscalaNovaY = escalaNovaY;

        int pontoNaLargura;
        int pontoNaAltura;

        pontoNaLargura = (int) ((valorCoordX / valorEscalaAnteriorX) * valorEscalaNovaX);
        pontoNaAltura = (int) ((valorCoordY / valorEscalaAnteriorY) * valorEscalaNovaY);

        int[] ponto = new int[2];
        ponto[0] = pontoNaLargura;
        ponto[1] = pontoNaAltura;

        return ponto;
    }

    /**
     * Same proportion with a double source extent; e.g. (7.0, 4.0) over 14 by 8 into 1420x800
     * gives [710, 400].
     */
    public static int[] converterEscalaMetroParaEscalaImagem(
            double coordX,
            double coordY,
            double escalaAnteriorX,
            double escalaAnteriorY,
            int escalaNovaX,
            int escalaNovaY) {

        double valorCoordX = coordX;
        double valorCoordY = coordY;
        double valorEscalaAnteriorX = escalaAnteriorX;
        double valorEscalaAnteriorY = escalaAnteriorY;
        double valorEscalaNovaX = escalaNovaX;
        double valorEscalaNovaY = escalaNovaY;

        int pontoNaLargura;
        int pontoNaAltura;

        pontoNaLargura = (int) ((valorCoordX / valorEscalaAnteriorX) * valorEscalaNovaX);
        pontoNaAltura = (int) ((valorCoordY / valorEscalaAnteriorY) * valorEscalaNovaY);

        int[] ponto = new int[2];
        ponto[0] = pontoNaLargura;
        ponto[1] = pontoNaAltura;


        return ponto;
    }

    /**
     * Pixel to metres with an integer image size; e.g. (355, 200) on 1420x800 into 14 by 8 gives
     * (3.5, 2.0).
     */
    public static double[] converterEscalaImagemParaEscalaMetro(
            int coordXEmPx,
            int coordYEmPx,
            int escalaImagemXEmPx,
            int escalaImagemYEmPx,
            double escalaNovaX,
            double escalaNovaY) {

        double valorCoordX = coordXEmPx;
        double valorCoordY = coordYEmPx;
        double valorEscalaAnteriorX = escalaImagemXEmPx;
        double valorEscalaAnteriorY = escalaImagemYEmPx;
        double valorEscalaNovaX = escalaNovaX;
        double valorEscalaNovaY = escalaNovaY;

        double pontoNaLargura;
        double pontoNaAltura;

        pontoNaLargura = (valorCoordX / valorEscalaAnteriorX) * valorEscalaNovaX;
        pontoNaAltura = (valorCoordY / valorEscalaAnteriorY) * valorEscalaNovaY;

        double[] ponto = new double[2];
        ponto[0] = pontoNaLargura;
        ponto[1] = pontoNaAltura;

        return ponto;
    }

    /**
     * Converte coordenadas polares em cartesianas, zerando valores muito
     * próximos de zero.
     * @param modulo em metros
     * @param angulo em graus
     * @return
     */
    public static double[] coordPolarParaCartesiana(double modulo, double angulo) {

        // Math.cos and Math.sin take radians, so the angle in degrees is converted first.
        double x = modulo * Math.cos(Math.toRadians(angulo));
        double y = modulo * Math.sin(Math.toRadians(angulo));

        // Floating-point error leaves tiny residues, such as about 6.1e-17 for cos(90°) instead of
        // 0, so any magnitude below 1e-6 is snapped to exactly 0.
        if (((x < 0.000001 && x > 0) || (x > -0.000001 && x < 0)) ) {
            x = 0;
        }

        if (((y < 0.000001 && y > 0) || (y > -0.000001 && y < 0))) {
            y = 0;
        }
        double[] coord = new double[2];
        coord[0] = x;
        coord[1] = y;
        return coord;
    }

    /**
     * Converte coordenadas cartesianas em polares (ângulo em graus, de 0 a 360).
     * @param x em metros
     * @param y em metros
     * @return
     */
    public static double[] coordCartesianaParaPolar(double x, double y) {

        double modulo = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
        // atan2 handles x = 0 and, once converted, gives -180 to 180 degrees; e.g. (0, -1) gives
        // -90, which the next call turns into 270.
        double angulo = Math.toDegrees(Math.atan2(y, x));

        angulo = ajustarAnguloParaEscala_0_360(angulo);

        double[] coord = new double[2];
        coord[0] = modulo;
        coord[1] = angulo;
        return coord;
    }

    /**
     * Recebe o valor de um ângulo e o converte para a escala de 0 a 360.
     * @param angulo
     * @return
     */
    public static double ajustarAnguloParaEscala_0_360(double angulo) {
        double novoAngulo = angulo;
        // Adds or subtracts 360 until the value is in [0, 360], so both 0 and 360 are kept as
        // given; e.g. -450 becomes -90 and then 270.
        while (novoAngulo > 360 || novoAngulo < 0) {
            if (novoAngulo > 360) {
                novoAngulo = novoAngulo - 360;
            }
            if (novoAngulo < 0) {
                novoAngulo = novoAngulo + 360;
            }
        }
        return novoAngulo;
    }

    /**
     * Manual check: (0, -1) becomes modulus 1 at 270 degrees, and converting it back gives (0, -1)
     * because the cosine residue is snapped to 0.
     */
    public static void main(String[] args) {
        double[] vel = coordCartesianaParaPolar(0, -1);
        System.out.println("vel:" + vel[0] + "," + vel[1]);
        vel = coordPolarParaCartesiana(vel[0], vel[1]);
        System.out.println("vel:" + vel[0] + "," + vel[1]);

        int[] pos = converterEscalaMetroParaEscalaImagem(1.5E3, 900, 1.4E3, 840, 1400, 840);
        System.out.println("pos:" + pos[0] + "," + pos[1]);

        double porcentagemDePixelsIguais = 85;

        // 1080/918 is about 1.176, so scaling 85 by it gives about 100.
        double fatorDeEscala = (double) (1080) / 918;
        System.out.println("Droga: " + fatorDeEscala);

        double porcentagemDePixelsIguais2 = fatorDeEscala * porcentagemDePixelsIguais;
        System.out.println("Porcentagem2: " + porcentagemDePixelsIguais2);
    }
}
