package algoritmo;

import auxiliar.Conversor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

/**
 * Classe que representa o sensor fotográfico empregado pelos agentes para a
 * obtenção de uma imagem de um determinado ponto do Ambiente
 */
public class SensorFotografico extends SensorFitness {

    /**
     * Imagem que contém uma máscara para a imagem capturada pelo sensor
     */
    private BufferedImage mascara;
    /**
     * Imagem principal, que representa o ambiente a ser mapeado pelos agentes
     */
    private BufferedImage imagemAmbiente;
    /**
     * Objeto que armazena o momento atual do enxame ao longo de toda a
     * execução do algoritmo
     */
    private EspacoDeBusca espacoDeBusca;
    /**
     * Posição atual do agente ao qual o sensor está acoplado
     */
    private int[] posicaoAgenteEmPx = new int[2];
    /**
     * Tamanho do sensor em pixels
     */
    private int diametroDoSensorEmPx;
    /**
     * Coordena X do inicio da Sub-Imagem
     */
    int inicioSubImagemX;
    /**
     * Coordena Y do inicio da Sub-Imagem
     */
    int inicioSubImagemY;
    /**
     * Coordena X da diferença do inicio da Máscara
     */
    int diferencaXInicialMascara;
    /**
     * Coordena Y da diferença do inicio da Máscara
     */
    int diferencaYInicialMascara;
    /**
     * Valor mínimo da cor alvo vermelha
     */
    int alvoValorMinimoCorVermelha = 100;
    /**
     * Valor máximo da cor alvo vermelha
     */
    int alvoValorMaximoCorVermelha = 255;
    /**
     * Valor mínimo da cor alvo verde
     */
    int alvoValorMinimoCorVerde = 0;
    /**
     * Valor máximo da cor alvo verde
     */
    int alvoValorMaximoCorVerde = 70;
    /**
     * Valor mínimo da cor alvo azul
     */
    int alvoValorMinimoCorAzul = 0;
    /**
     * Valor máximo da cor alvo azul
     */
    int alvoValorMaximoCorAzul = 70;
    /**
     * This counter is incremented on each evaluation and used in the file names written by
     * testeSensorFotografico.
     */
    int contadorDeAvaliacoes = 0;
    /**
     * This is used in the names of the photo and map files, so each agent's files stay separate.
     */
    int idAgenteDoSensor = 0;

    /**
     * Contrutor da classe do Sensor Fotográfico que estabelece seus atributos
     * iniciais
     *
     * @param conjuntoDeSolucoes memória de soluções do sensor
     * @param idAgente identificador do agente ao qual o sensor está acoplado
     * @param imagem arquivo da imagem do ambiente, ou null para usar a do canvas
     */
    public SensorFotografico(ConjuntoDeSolucoes conjuntoDeSolucoes, int idAgente, File imagem) {
        // The order matters here. The diameter must be set before inicializarMascara, and
        // inicializarAmbiente must run first because the mask needs imagemAmbiente and
        // espacoDeBusca.
        super(conjuntoDeSolucoes);
        setSensorDiametro(100);
        setCor(new Color(255, 50, 50, 150));
        setNivelPrecisao(5);
        setErroAssociadoAoSensor(0);

        inicializarAmbiente(imagem);
        inicializarMascara();
        setObjetivoEncontrado(false);

        this.idAgenteDoSensor = idAgente;
    }

    /**
     * Método que inicializa o ambiente principal, que representa o ambiente
     * real a ser mapeado pelo agente
     */
    private void inicializarAmbiente(File imagem) {
        espacoDeBusca = EspacoDeBusca.getInstance();

        // With no file given, the image shown on the search space's canvas is used as the
        // environment.
        if (imagem == null) {
            imagemAmbiente = espacoDeBusca.getCanvas().getImagemAmbiente(); // recebe imagem do Mapa
        } else {
            try {
                // If reading fails, the error is only logged and imagemAmbiente keeps its previous
                // value. The mask setup that follows requires a loaded image.
                imagemAmbiente = ImageIO.read(imagem);
            } catch (IOException ex) {
                Logger.getLogger(SensorFotografico.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Método que inicializa a máscara para a imagem adquirida pelo sensor
     * fotográfico
     */
    private void inicializarMascara() {
        // The sensor diameter in metres is converted with the environment's scale. Only the X
        // result is used, so both sides of the square mask follow the horizontal scale.
        int alcanceSensor[] = Conversor.converterEscalaMetroParaEscalaImagem((int) getSensorDiametro(), (int) getSensorDiametro(), espacoDeBusca.
                getLimiteMaxCoordX(), espacoDeBusca.getLimiteMaxCoordY(), imagemAmbiente.getWidth(), imagemAmbiente.getHeight());

        int width = diametroDoSensorEmPx = alcanceSensor[0];
        int height = diametroDoSensorEmPx;

        // The mask is a black square with an inscribed white circle, the same size as an unclipped
        // photo.
        mascara = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics gr = mascara.createGraphics();
        gr.setColor(Color.BLACK);
        gr.fillRect(0, 0, width, height);
        gr.setColor(Color.WHITE);
        gr.fillOval(0, 0, width, height);
    }

    /**
     * Método que faz todo a simulação de resposta do sensor
     */
    @Override
    public Solucao sensorResponse(double posicao[]) {
        BufferedImage regiaoFotografada = fotografarRegiao(posicao);
        Solucao sensorResponse = avaliarRegiao(regiaoFotografada, posicao);

        // The photo only counts as a find with strictly more target pixels than
        // getNivelPrecisao(). With the level of 5 set in the constructor, 5 pixels are not enough.
        if (sensorResponse.getQtdPixelsComObjetivo() > getNivelPrecisao()) {
            // salva a foto da região
            sensorResponse.salvarRegiaoMapeada(idAgenteDoSensor);

            // setar o atributo objetivoEncontrado como true
            setObjetivoEncontrado(true);
        } else {
            // Without a find the photo is dropped. construirMapa only loads files for solutions
            // whose photo is not null.
            sensorResponse.setFotoRegiao(null);

            // setar o atributo objetivoEncontrado como false
            setObjetivoEncontrado(false);
        }

        atualizarUtilidadesDasSolucoes(sensorResponse);
        atualizaMemoriaLocaisVisitados(sensorResponse);

        return sensorResponse;
    }

    /**
     * Método que simula a fotografia de uma região.
     */
    public BufferedImage fotografarRegiao(double posicaoAgente[]) {
        //criação das variaveis
        BufferedImage subImagem = null;

        try {
            // convertendo a posicao em metros para dimensoes da imagem
            posicaoAgenteEmPx = Conversor.converterEscalaMetroParaEscalaImagem(posicaoAgente[0],
                    posicaoAgente[1],
                    espacoDeBusca.getLimiteMaxCoordX(),
                    espacoDeBusca.getLimiteMaxCoordY(),
                    imagemAmbiente.getWidth(),
                    imagemAmbiente.getHeight());
            // Metric Y grows upward while image rows grow downward, so Y is mirrored against the
            // image height. For example, with height 800 a converted row of 100 becomes row 700.
            posicaoAgenteEmPx[1] = Math.abs(imagemAmbiente.getHeight() - posicaoAgenteEmPx[1]);

            // The photo is a square of side diametroDoSensorEmPx centred on the agent. With a
            // diameter of 100 and the agent at pixel (30, 400), the start is (-20, 350) before
            // clipping.
            inicioSubImagemX = posicaoAgenteEmPx[0] - (diametroDoSensorEmPx / 2);
            inicioSubImagemY = posicaoAgenteEmPx[1] - (diametroDoSensorEmPx / 2);

            int diametroDoSensorEmPxDimX = diametroDoSensorEmPx;
            int diametroDoSensorEmPxDimY = diametroDoSensorEmPx;

            // The mask offsets are fields read later by avaliarRegiao. They must be reset on
            // every call so that the clipping from an earlier position is not carried over.
            diferencaXInicialMascara = 0;
            diferencaYInicialMascara = 0;

            // Clipping at the left edge moves the start to 0, narrows the width and records how
            // far the mask must be shifted. In the example above, the width becomes 80 and
            // diferencaXInicialMascara becomes 20, so photo column 0 lines up with mask column 20.
            if (inicioSubImagemX < 0) {
                int diferenca = 0 - inicioSubImagemX;
                inicioSubImagemX = 0;
                diametroDoSensorEmPxDimX = diametroDoSensorEmPxDimX - diferenca;
                diferencaXInicialMascara = diferenca;
            }

            if (inicioSubImagemY < 0) {
                int diferenca = 0 - inicioSubImagemY;
                inicioSubImagemY = 0;
                diametroDoSensorEmPxDimY = diametroDoSensorEmPxDimY - diferenca;
                diferencaYInicialMascara = diferenca;
            }

            // Clipping at the right edge only narrows the width. The start and the mask offset
            // stay unchanged. For example, with width 1420, a start of 1380 and a diameter of 100,
            // the excess is 60 and the width becomes 40.
            if (inicioSubImagemX + diametroDoSensorEmPx > imagemAmbiente.getWidth()) {
                int diferenca = (inicioSubImagemX + diametroDoSensorEmPx)
                        - imagemAmbiente.getWidth();
                diametroDoSensorEmPxDimX = diametroDoSensorEmPxDimX - diferenca;
            }
            if (inicioSubImagemY + diametroDoSensorEmPx > imagemAmbiente.getHeight()) {
                int diferenca = (inicioSubImagemY + diametroDoSensorEmPx)
                        - imagemAmbiente.getHeight();
                diametroDoSensorEmPxDimY = diametroDoSensorEmPxDimY - diferenca;
            }

            // getSubimage shares its pixel data with imagemAmbiente. The copy made on return keeps
            // the drawing done in avaliarRegiao from changing the environment image.
            subImagem = imagemAmbiente.getSubimage(inicioSubImagemX, inicioSubImagemY, diametroDoSensorEmPxDimX, diametroDoSensorEmPxDimY);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // retorna uma cópia da região fotografada
        return getCopia(subImagem);
    }

    /**
     * Método que avalia uma região para determinar se existe um objetivo. Caso
     * exista, medir a sua quantidade de pixels corretos, a distancia minima e a
     * máxima.
     *
     * @param regiaoFotografada .
     * @param posicaoAgente .
     * @return Solucao .
     */
    public Solucao avaliarRegiao(BufferedImage regiaoFotografada, double posicaoAgente[]) {
        //criaçao de variaveis
        Solucao solucao = new Solucao(getMemoriaDeSolucoes().getNumSolucoes());
        solucao.setPosicao(posicaoAgente);
        // The stored radius is in metres, half of the sensor diameter.
        solucao.setRaioDaAreaDaImagemEmMetros(getSensorDiametro() / 2);

        //objetos e atributos informações da imagem por meio dos pixels
        Graphics graphics2D = regiaoFotografada.createGraphics();
        // After clipping, the photo can be smaller than the mask, so the two sizes are kept
        // separately.
        int widthFotografia = regiaoFotografada.getWidth();
        int heightFotografia = regiaoFotografada.getHeight();
        int widthMascara = mascara.getWidth();
        int heightMascara = mascara.getHeight();
        int[] pontos_img = new int[widthFotografia * heightFotografia];
        regiaoFotografada.getRGB(0, 0, widthFotografia, heightFotografia, pontos_img, 0, widthFotografia);
        int[] pontos_mask = new int[widthMascara * heightMascara];
        mascara.getRGB(0, 0, widthMascara, heightMascara, pontos_mask, 0, widthMascara);

        int[] posicaoAgenteNaSubImagemEmPx = new int[2];
        // The agent's pixel inside a clipped photo is the square's centre minus the left and top
        // clip. Right and bottom clipping do not move it. With a diameter of 100 and a left clip
        // of 20, the X is 30.
        posicaoAgenteNaSubImagemEmPx[0] = (diametroDoSensorEmPx / 2) - diferencaXInicialMascara;
        posicaoAgenteNaSubImagemEmPx[1] = (diametroDoSensorEmPx / 2) - diferencaYInicialMascara;

        // Coordenadas X e Y do Ponto mais Próximo do Objetivo em Pixels
        int[] posicaoPontoComDistMinimaEmPx1 = new int[2];
        int[] posicaoPontoComDistMaximaEmPx1 = new int[2];
        // The starting minimum is one more than the radius, so the first target pixel inside the
        // circle always replaces it. With a diameter of 100 the start is 51.
        double distanciaMinima1 = (diametroDoSensorEmPx / 2) + 1;
        double distanciaMaxima1 = 0;

        int[] posicaoPontoComDistMinimaEmPx2 = new int[2];
        int[] posicaoPontoComDistMaximaEmPx2 = new int[2];
        double distanciaMinima2 = (diametroDoSensorEmPx / 2) + 1;
        double distanciaMaxima2 = 0;

        int[] posicaoPontoComDistMinimaEmPx3 = new int[2];
        int[] posicaoPontoComDistMaximaEmPx3 = new int[2];
        double distanciaMinima3 = (diametroDoSensorEmPx / 2) + 1;
        double distanciaMaxima3 = 0;

        int[] posicaoPontoComDistMinimaEmPx4 = new int[2];
        int[] posicaoPontoComDistMaximaEmPx4 = new int[2];
        double distanciaMinima4 = (diametroDoSensorEmPx / 2) + 1;
        double distanciaMaxima4 = 0;

        double dist = 0;
        int numPixelsComTub = 0;

        //percorre todos os pixels da imagem por linha e coluna, aplicando a máscara e calculando a distancia Euclidiana
        for (int linha = 0, linhaMask = linha + diferencaYInicialMascara; linha < heightFotografia && linhaMask < heightMascara;
                linha++, linhaMask++) {
            for (int coluna = 0, colunaMask = coluna + diferencaXInicialMascara; coluna < widthFotografia && colunaMask < widthMascara;
                    coluna++, colunaMask++) {

                int indice = (linha * widthFotografia) + coluna;
                int indiceMascara = (linhaMask * widthMascara) + colunaMask;

                // The mask is TYPE_INT_RGB, so white keeps the pixel and black leaves only the
                // alpha byte. Pixels outside the circle therefore read as colour 0 and never match
                // while alvoValorMinimoCorVermelha is above 0.
                pontos_img[indice] = pontos_img[indice] & pontos_mask[indiceMascara];

                Color corDoPixel = new Color(pontos_img[indice]);
                int red = corDoPixel.getRed();
                int green = corDoPixel.getGreen();
                int blue = corDoPixel.getBlue();

                // All six colour bounds are inclusive. The target is a range of colours, not one
                // exact colour.
                if (red <= alvoValorMaximoCorVermelha && red >= alvoValorMinimoCorVermelha
                        && green <= alvoValorMaximoCorVerde && green >= alvoValorMinimoCorVerde
                        && blue <= alvoValorMaximoCorAzul && blue >= alvoValorMinimoCorAzul) {
                    // The photo itself is overwritten with white for target and black otherwise,
                    // so the stored photo becomes a binary image. The colours are tested from
                    // pontos_img, which was filled before any drawing, so the drawing does not
                    // affect later tests.
                    graphics2D.setColor(Color.WHITE);
                    graphics2D.drawLine(coluna, linha, coluna, linha);

                    numPixelsComTub++;

                    //Cálculo da distância entre o ponto em questão e a posição do sensor
                    dist = Math.sqrt(Math.pow((double) (coluna
                            - posicaoAgenteNaSubImagemEmPx[0]), 2)
                            + Math.pow((double) (linha
                                    - posicaoAgenteNaSubImagemEmPx[1]), 2));

                    // 1, 2, 3 e 4 - quadrantes
                    int quadrante = determinarQuadrante(coluna, linha,
                            posicaoAgenteNaSubImagemEmPx);

                    // Each quadrant keeps its own nearest and farthest target pixel. Quadrant
                    // numbering follows determinarQuadrante, where smaller rows are above the
                    // agent.
                    if (quadrante == 1) {
                        // Se a menor distância por enquanto for maior que a distância em questão
                        if (dist < distanciaMinima1) {
                            distanciaMinima1 = dist;
                            posicaoPontoComDistMinimaEmPx1[0] = coluna; //Posição em X da menor distância
                            posicaoPontoComDistMinimaEmPx1[1] = linha; //Posição em Y da menor distância
                        }

                        //Se a maior distância por enquanto for maior que a distância em questão
                        if (dist > distanciaMaxima1) {
                            distanciaMaxima1 = dist;
                            posicaoPontoComDistMaximaEmPx1[0] = coluna; //Posição em X da maior distância
                            posicaoPontoComDistMaximaEmPx1[1] = linha; //Posição em Y da maior distância
                        }
                    } else if (quadrante == 2) {
                        // Se a menor distância por enquanto for maior que a distância em questão
                        if (dist < distanciaMinima2) {
                            distanciaMinima2 = dist;
                            posicaoPontoComDistMinimaEmPx2[0] = coluna; //Posição em X da menor distância
                            posicaoPontoComDistMinimaEmPx2[1] = linha; //Posição em Y da menor distância
                        }

                        //Se a maior distância por enquanto for maior que a distância em questão
                        if (dist > distanciaMaxima2) {
                            distanciaMaxima2 = dist;
                            posicaoPontoComDistMaximaEmPx2[0] = coluna; //Posição em X da maior distância
                            posicaoPontoComDistMaximaEmPx2[1] = linha; //Posição em Y da maior distância
                        }
                    } else if (quadrante == 3) {
                        // Se a menor distância por enquanto for maior que a distância em questão
                        if (dist < distanciaMinima3) {
                            distanciaMinima3 = dist;
                            posicaoPontoComDistMinimaEmPx3[0] = coluna; //Posição em X da menor distância
                            posicaoPontoComDistMinimaEmPx3[1] = linha; //Posição em Y da menor distância
                        }

                        //Se a maior distância por enquanto for maior que a distância em questão
                        if (dist > distanciaMaxima3) {
                            distanciaMaxima3 = dist;
                            posicaoPontoComDistMaximaEmPx3[0] = coluna; //Posição em X da maior distância
                            posicaoPontoComDistMaximaEmPx3[1] = linha; //Posição em Y da maior distância
                        }
                    } else if (quadrante == 4) {
                        // Se a menor distância por enquanto for maior que a distância em questão
                        if (dist < distanciaMinima4) {
                            distanciaMinima4 = dist;
                            posicaoPontoComDistMinimaEmPx4[0] = coluna; //Posição em X da menor distância
                            posicaoPontoComDistMinimaEmPx4[1] = linha; //Posição em Y da menor distância
                        }

                        //Se a maior distância por enquanto for maior que a distância em questão
                        if (dist > distanciaMaxima4) {
                            distanciaMaxima4 = dist;
                            posicaoPontoComDistMaximaEmPx4[0] = coluna; //Posição em X da maior distância
                            posicaoPontoComDistMaximaEmPx4[1] = linha; //Posição em Y da maior distância
                        }
                    }
                } else {
                    graphics2D.setColor(Color.BLACK);
                    graphics2D.drawLine(coluna, linha, coluna, linha);
                }
            }
        }

        //definição da melhor posição - sem pixel do alvo no quadrante, a distância mínima fica a inicial
        if (distanciaMinima1 == (diametroDoSensorEmPx / 2) + 1) {
            // Both points refer to the same array, but it is never modified in place. The
            // conversions below replace each point with a new array.
            posicaoPontoComDistMinimaEmPx1 = posicaoAgenteNaSubImagemEmPx;
            posicaoPontoComDistMaximaEmPx1 = posicaoAgenteNaSubImagemEmPx;
        }
        if (distanciaMinima2 == (diametroDoSensorEmPx / 2) + 1) {
            posicaoPontoComDistMinimaEmPx2 = posicaoAgenteNaSubImagemEmPx;
            posicaoPontoComDistMaximaEmPx2 = posicaoAgenteNaSubImagemEmPx;
        }
        if (distanciaMinima3 == (diametroDoSensorEmPx / 2) + 1) {
            posicaoPontoComDistMinimaEmPx3 = posicaoAgenteNaSubImagemEmPx;
            posicaoPontoComDistMaximaEmPx3 = posicaoAgenteNaSubImagemEmPx;
        }
        if (distanciaMinima4 == (diametroDoSensorEmPx / 2) + 1) {
            posicaoPontoComDistMinimaEmPx4 = posicaoAgenteNaSubImagemEmPx;
            posicaoPontoComDistMaximaEmPx4 = posicaoAgenteNaSubImagemEmPx;
        }

        // atualiza as coordenadas dos quadrantes para a escala da imagem do ambiente
        contadorDeAvaliacoes++;

        // Photo coordinates become environment pixel coordinates by adding the clipped start. For
        // example, a start of (380, 300) plus a photo point of (10, 20) gives (390, 320).
        posicaoPontoComDistMinimaEmPx1 = coordNaFotoParaCoordNaImagemAmbiente(posicaoPontoComDistMinimaEmPx1);
        posicaoPontoComDistMaximaEmPx1 = coordNaFotoParaCoordNaImagemAmbiente(posicaoPontoComDistMaximaEmPx1);

        posicaoPontoComDistMinimaEmPx2 = coordNaFotoParaCoordNaImagemAmbiente(posicaoPontoComDistMinimaEmPx2);
        posicaoPontoComDistMaximaEmPx2 = coordNaFotoParaCoordNaImagemAmbiente(posicaoPontoComDistMaximaEmPx2);

        posicaoPontoComDistMinimaEmPx3 = coordNaFotoParaCoordNaImagemAmbiente(posicaoPontoComDistMinimaEmPx3);
        posicaoPontoComDistMaximaEmPx3 = coordNaFotoParaCoordNaImagemAmbiente(posicaoPontoComDistMaximaEmPx3);

        posicaoPontoComDistMinimaEmPx4 = coordNaFotoParaCoordNaImagemAmbiente(posicaoPontoComDistMinimaEmPx4);
        posicaoPontoComDistMaximaEmPx4 = coordNaFotoParaCoordNaImagemAmbiente(posicaoPontoComDistMaximaEmPx4);

        // onde o vetor comeca - inicio
        int[] vetorLbestQuadrante1EmPx = new int[2];
        // The vector runs from the nearest to the farthest target pixel of the quadrant. Because
        // it is a difference, it does not depend on the photo's offset.
        vetorLbestQuadrante1EmPx[0] = posicaoPontoComDistMaximaEmPx1[0] - posicaoPontoComDistMinimaEmPx1[0];
        vetorLbestQuadrante1EmPx[1] = posicaoPontoComDistMaximaEmPx1[1] - posicaoPontoComDistMinimaEmPx1[1];

        int[] vetorLbestQuadrante2EmPx = new int[2];
        vetorLbestQuadrante2EmPx[0] = posicaoPontoComDistMaximaEmPx2[0] - posicaoPontoComDistMinimaEmPx2[0];
        vetorLbestQuadrante2EmPx[1] = posicaoPontoComDistMaximaEmPx2[1] - posicaoPontoComDistMinimaEmPx2[1];

        int[] vetorLbestQuadrante3EmPx = new int[2];
        vetorLbestQuadrante3EmPx[0] = posicaoPontoComDistMaximaEmPx3[0] - posicaoPontoComDistMinimaEmPx3[0];
        vetorLbestQuadrante3EmPx[1] = posicaoPontoComDistMaximaEmPx3[1] - posicaoPontoComDistMinimaEmPx3[1];

        int[] vetorLbestQuadrante4EmPx = new int[2];
        vetorLbestQuadrante4EmPx[0] = posicaoPontoComDistMaximaEmPx4[0] - posicaoPontoComDistMinimaEmPx4[0];
        vetorLbestQuadrante4EmPx[1] = posicaoPontoComDistMaximaEmPx4[1] - posicaoPontoComDistMinimaEmPx4[1];

        // Testando e mostrando o valor convertido
        double[] posicaoMinimaEmMetros = converterPxParaMetro(posicaoPontoComDistMinimaEmPx1, false);
        // Only quadrant 1 is printed here. These converted values are printed but not stored.
        double[] posicaoMaximaEmMetros = converterPxParaMetro(posicaoPontoComDistMaximaEmPx1, false);
        double[] vetorLbestEmMetros = converterPxParaMetro(vetorLbestQuadrante1EmPx, true);
        System.out.println("posicaoPontoComDistMinimaEmMetros: " + posicaoMinimaEmMetros[0] + "," + posicaoMinimaEmMetros[1]);
        System.out.println("posicaoPontoComDistMaximaEmMetros: " + posicaoMaximaEmMetros[0] + "," + posicaoMaximaEmMetros[1]);
        System.out.println("vetorLbestEmMetros: " + vetorLbestEmMetros[0] + "," + vetorLbestEmMetros[1]);

        // Setando os valores da Solução
        solucao.setQtdPixelsComObjetivo(numPixelsComTub);

        //QUADRANTE 1
        solucao.setOrigemVetorIndicacaoPosicaoQuadrante1(converterPxParaMetro(posicaoPontoComDistMinimaEmPx1, false));
        // Vectors are converted with isVetor true so their Y sign is flipped instead of mirrored
        // against the maximum Y.
        solucao.setVetorIndicacaoPosicaoQuadrante1(converterPxParaMetro(vetorLbestQuadrante1EmPx, true));

        //QUADRANTE 2
        solucao.setOrigemVetorIndicacaoPosicaoQuadrante2(converterPxParaMetro(posicaoPontoComDistMinimaEmPx2, false));
        solucao.setVetorIndicacaoPosicaoQuadrante2(converterPxParaMetro(vetorLbestQuadrante2EmPx, true));

        //QUADRANTE 3
        solucao.setOrigemVetorIndicacaoPosicaoQuadrante3(converterPxParaMetro(posicaoPontoComDistMinimaEmPx3, false));
        solucao.setVetorIndicacaoPosicaoQuadrante3(converterPxParaMetro(vetorLbestQuadrante3EmPx, true));

        //QUADRANTE 4
        solucao.setOrigemVetorIndicacaoPosicaoQuadrante4(converterPxParaMetro(posicaoPontoComDistMinimaEmPx4, false));
        solucao.setVetorIndicacaoPosicaoQuadrante4(converterPxParaMetro(vetorLbestQuadrante4EmPx, true));

        // onde o vetor comeca - Fim
        solucao.setFotoRegiao(regiaoFotografada);
        return solucao;
    }

    /**
     * Método que converte uma coordenada na foto da região, para uma coordenada
     * da imagem principal
     *
     * @param pontoNaFoto array com a coordenada X e Y do ponto na foto
     *
     * @return Coordenada equivalente a da imagem principal
     */
    public int[] coordNaFotoParaCoordNaImagemAmbiente(int[] pontoNaFoto) {
        int[] pontoCoordImagemAmbiente = new int[2];

        pontoCoordImagemAmbiente[0] = inicioSubImagemX + pontoNaFoto[0];
        pontoCoordImagemAmbiente[1] = inicioSubImagemY + pontoNaFoto[1];

        return pontoCoordImagemAmbiente;
    }

    /**
     * Método que converte vetor/ponto de pixels para metros
     *
     * @param vetorOuPontoEmPx
     * @param isVetor
     *
     * @return Conversão em metros
     */
    public double[] converterPxParaMetro(int[] vetorOuPontoEmPx, boolean isVetor) {
        double[] vetorOuPontoEmMetros = Conversor.converterEscalaImagemParaEscalaMetro(vetorOuPontoEmPx[0],
                vetorOuPontoEmPx[1],
                imagemAmbiente.getWidth(),
                imagemAmbiente.getHeight(),
                espacoDeBusca.getLimiteMaxCoordX(),
                espacoDeBusca.getLimiteMaxCoordY());

        if (!isVetor) // se nao For um vetor (OU_SEJA, FOR UM PONTO)
        {
            // A point is mirrored against the maximum metric Y, matching the flip done when metres
            // were turned into rows. For example, with a maximum of 800 and 100 metres from the
            // converter, the result is 700.
            vetorOuPontoEmMetros[1] = Math.abs(vetorOuPontoEmMetros[1] - espacoDeBusca.getLimiteMaxCoordY());
        } else // se for um vetor
        {
            // A vector has no origin, so only its direction is flipped. A pixel vector pointing
            // up, with negative rows, becomes positive metric Y.
            vetorOuPontoEmMetros[1] = -vetorOuPontoEmMetros[1];
        }

        return vetorOuPontoEmMetros;
    }

    /**
     * Método para que o alvo seja estabelecido por uma faixa de coloração e não
     * somente uma cor específica.
     */
    public void setCorAlvo(int alvoValorMinimoCorVermelha, int alvoValorMaximoCorVermelha, int alvoValorMinimoCorVerde, int alvoValorMaximoCorVerde, int alvoValorMinimoCorAzul, int alvoValorMaximoCorAzul) {
        this.alvoValorMinimoCorVermelha = alvoValorMinimoCorVermelha;
        this.alvoValorMaximoCorVermelha = alvoValorMaximoCorVermelha;
        this.alvoValorMinimoCorVerde = alvoValorMinimoCorVerde;
        this.alvoValorMaximoCorVerde = alvoValorMaximoCorVerde;
        this.alvoValorMinimoCorAzul = alvoValorMinimoCorAzul;
        this.alvoValorMaximoCorAzul = alvoValorMaximoCorAzul;
    }

    /**
     * Método que constrói o mapa do ambiente a partir das imagens capturadas
     * pelo agente em sua memoria de soluções
     *
     * @return o mapa construído
     */
    public BufferedImage construirMapa() {
        ConjuntoDeSolucoes memoriaDeSolucoes = getMemoriaDeSolucoes();
        int widthMapa = imagemAmbiente.getWidth();
        int heightMapa = imagemAmbiente.getHeight();
        // A new TYPE_INT_RGB image starts black. Photos are OR-ed onto it, so white marks from
        // every photo accumulate.
        BufferedImage mapa = new BufferedImage(widthMapa, heightMapa, BufferedImage.TYPE_INT_RGB);
        int[] pontos_mapa = new int[widthMapa * heightMapa];
        mapa.getRGB(0, 0, widthMapa, heightMapa, pontos_mapa, 0, widthMapa);

        try {
            for (int i = 0; i < memoriaDeSolucoes.getNumSolucoes(); i++) {
                Solucao solucao = memoriaDeSolucoes.get(i);

                // recuperar imagem da solucao da memoria
                if (solucao.getFotoRegiao() != null) {
                    // The photo is read back from disk by agent id and solution id, not taken from
                    // getFotoRegiao. The file must exist under this name.
                    BufferedImage fotoDaSolucao = ImageIO.read(new File("images\\Sensor Fotografico\\FotoDeRegiao-Ag" + idAgenteDoSensor + "foto" + solucao.getIdSolucao() + ".png"));
                    int widthFotoDaSolucao = fotoDaSolucao.getWidth();
                    int heightFotoDaSolucao = fotoDaSolucao.getHeight();
                    int[] pontos_fotoDaSolucao = new int[widthFotoDaSolucao * heightFotoDaSolucao];
                    fotoDaSolucao.getRGB(0, 0, widthFotoDaSolucao, heightFotoDaSolucao, pontos_fotoDaSolucao, 0, widthFotoDaSolucao);

                    int[] posicaoEmPx = Conversor.converterEscalaMetroParaEscalaImagem(solucao.getPosicao()[0], solucao.getPosicao()[1], espacoDeBusca.
                            getLimiteMaxCoordX(), espacoDeBusca.getLimiteMaxCoordY(), mapa.getWidth(), mapa.getHeight());
                    // This applies the same Y mirroring as fotografarRegiao, so the photo lands
                    // where it was taken.
                    posicaoEmPx[1] = Math.abs(mapa.getHeight() - posicaoEmPx[1]);

                    int inicioFotoX = posicaoEmPx[0] - (diametroDoSensorEmPx / 2);
                    int inicioFotoY = posicaoEmPx[1] - (diametroDoSensorEmPx / 2);

                    // The start is only clamped, not narrowed. The stored photo was already
                    // clipped at capture, so its width and height match the part of the map it
                    // covers.
                    if (inicioFotoX < 0) {
                        inicioFotoX = 0;
                    }

                    if (inicioFotoY < 0) {
                        inicioFotoY = 0;
                    }

                    // The photo index advances only inside the photo's rectangle. Row-major order
                    // there matches the photo's own layout because the rectangle is exactly the
                    // photo's width.
                    int indiceFotoSolucao = 0;
                    for (int y = 0; y < heightMapa; y++) {
                        for (int x = 0; x < widthMapa; x++) {
                            int indice = (y * widthMapa) + x;
                            if (y >= inicioFotoY && y < inicioFotoY + heightFotoDaSolucao && x >= inicioFotoX && x < inicioFotoX + widthFotoDaSolucao) {
                                // Light-gray photo pixels are skipped. All other pixels are
                                // combined by bitwise OR, so white wins over black.
                                if (pontos_fotoDaSolucao[indiceFotoSolucao] != Color.LIGHT_GRAY.getRGB()) {
                                    pontos_mapa[indice] = pontos_mapa[indice] | pontos_fotoDaSolucao[indiceFotoSolucao];
                                }
                                indiceFotoSolucao++;
                            }
                        }
                    }
                }
            }

            mapa.setRGB(0, 0, widthMapa, heightMapa, pontos_mapa, 0, widthMapa);
            // The map is written to disk on every call. A read or write failure is only logged,
            // and the map built so far is still returned.
            ImageIO.write(mapa, "jpg", new File("images\\Sensor Fotografico\\mapa-Ag" + idAgenteDoSensor + ".jpg"));
        } catch (IOException ex) {
            Logger.getLogger(SensorFotografico.class.getName()).log(Level.SEVERE, null, ex);
            mapa.setRGB(0, 0, widthMapa, heightMapa, pontos_mapa, 0, widthMapa);
        }

        return mapa;
    }

    // Método para fazer uma cópia da fotografia
    public BufferedImage getCopia(BufferedImage in) {
        // The copy has its own pixels, so drawing on it leaves the source untouched. TYPE_INT_RGB
        // drops any alpha from the source.
        BufferedImage copia = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g2d = copia.createGraphics(); // Criando Objeto do tipo graphics 2 para desenhar
        g2d.drawImage(in, null, 0, 0);// Colocando a imagem de entrada dentro do espaço grafico
        return copia;
    }

    // Encontra o Quadrante que o pixel está fazendo em relação ao centro do sensor
    public int determinarQuadrante(int colunaDoPixel,
                                   int linhaDoPixel,
                                   int[] posicaoAgenteNaSubImagemEmPixels) {

        // The four tests cover every pixel, so the initial 1 only serves as a starting value. Ties
        // go to the first matching test: the exact centre and the column above it are 1, the row
        // to the left is 2, the column below is 3, and the row to the right is 4.
        int quadrante = 1;

        // Rows grow downward, so quadrant 1 is right of and above the agent, 2 is left and above,
        // 3 is left and below, and 4 is right and below.
        if (colunaDoPixel >= posicaoAgenteNaSubImagemEmPixels[0]
                && linhaDoPixel <= posicaoAgenteNaSubImagemEmPixels[1]) {
            quadrante = 1;
        } else if (colunaDoPixel <= posicaoAgenteNaSubImagemEmPixels[0]
                && linhaDoPixel <= posicaoAgenteNaSubImagemEmPixels[1]) {
            quadrante = 2;
        } else if (colunaDoPixel <= posicaoAgenteNaSubImagemEmPixels[0]
                && linhaDoPixel >= posicaoAgenteNaSubImagemEmPixels[1]) {
            quadrante = 3;
        } else if (colunaDoPixel >= posicaoAgenteNaSubImagemEmPixels[0]
                && linhaDoPixel >= posicaoAgenteNaSubImagemEmPixels[1]) {
            quadrante = 4;
        }

        return quadrante;
    }

    /**
     * Estabelecer uma melhor solução possivel
     *
     * @return solução com a imagem ideal do ambiente
     */
    public Solucao estabelecerMelhorSolucaoPossivel() {
        // This is the whole-environment version of the photo evaluation. It applies no mask and no
        // distances and only counts target pixels over the entire image.
        int width = imagemAmbiente.getWidth();
        int height = imagemAmbiente.getHeight();
        // The copy keeps the drawing below from changing imagemAmbiente, because getSubimage
        // shares its pixels.
        BufferedImage regiaoFotografada = getCopia(imagemAmbiente.getSubimage(0, 0, width, height));
        Graphics graphics2D = regiaoFotografada.createGraphics();

        int[] pontos_img = new int[width * height];
        regiaoFotografada.getRGB(0, 0, width, height, pontos_img, 0, width);

        int numPixelsComTub = 0;

        for (int linha = 0; linha < height; linha++) {
            for (int coluna = 0; coluna < width; coluna++) {
                int indice = (linha * width) + coluna;
                Color corDoPixel = new Color(pontos_img[indice]);
                int red = corDoPixel.getRed();
                int green = corDoPixel.getGreen();
                int blue = corDoPixel.getBlue();

                if (red <= alvoValorMaximoCorVermelha && red >= alvoValorMinimoCorVermelha
                        && green <= alvoValorMaximoCorVerde && green >= alvoValorMinimoCorVerde
                        && blue <= alvoValorMaximoCorAzul && blue >= alvoValorMinimoCorAzul) {

                    graphics2D.setColor(Color.WHITE);
                    graphics2D.drawLine(coluna, linha, coluna, linha);

                    numPixelsComTub++;
                } else {
                    graphics2D.setColor(Color.BLACK);
                    graphics2D.drawLine(coluna, linha, coluna, linha);
                }
            }
        }

        // The solution carries only the binary photo. Its pixel count is printed but not stored.
        Solucao solucao = new Solucao(10000);
        solucao.setFotoRegiao(regiaoFotografada);
        try {
            ImageIO.write(regiaoFotografada, "png", new File("images\\Sensor Fotografico\\mapaSolucaoIdeal.png"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("Salvou Imagem Ideal");
        System.out.println("Num. Pixels com Tubo: " + numPixelsComTub);
        return solucao;
    }

    /**
     * This is a manual demonstration. It loads a fixed environment file, photographs one position
     * and prints quadrant 1's results.
     */
    public static void main(String[] args) {
        ConjuntoDeSolucoes memoriaSolucoes = new ConjuntoDeSolucoes();
        SensorFotografico sensor = new SensorFotografico(memoriaSolucoes, 0, new File("src/imagens/Exemplos de Ambientes/ModeloAmbiente1420x800comTubos.jpg"));
        double[] posicao = {646, 689};

        // pegar amostra
        BufferedImage regiaoFotografada = sensor.fotografarRegiao(posicao);
        Solucao sensorResponse = sensor.avaliarRegiao(regiaoFotografada, posicao);
        // salvar imagem
        sensorResponse.salvarRegiaoMapeada(0);

        System.out.println("OrigemVetorIndicacaoPosicao: " + sensorResponse.getOrigemVetorIndicacaoPosicaoQuadrante1()[0] + "," + sensorResponse.getOrigemVetorIndicacaoPosicaoQuadrante1()[1]);
        System.out.println("VetorIndicacaoPosicao: " + sensorResponse.getVetorIndicacaoPosicaoQuadrante1()[0] + "," + sensorResponse.getVetorIndicacaoPosicaoQuadrante1()[1]);
        System.out.println("MelhorPosicao: " + sensorResponse.getMelhorPosicaoQuadrante1()[0] + "," + sensorResponse.getMelhorPosicaoQuadrante1()[1]);
        System.out.println("QtdPixels: " + sensorResponse.getQtdPixelsComObjetivo());

        double y = 0, n = 0, m = 0, x = 0, dist = 0;
        int graus = 90;

        for (double a = 0; a <= graus; a = a + 2.5) {
            m = 5 * Math.sin(Math.toRadians(a));
            n = 5 * Math.cos(Math.toRadians(a));

            y = y + m;
            x = x + n;

            dist = dist + Math.sqrt(Math.pow(n, 2) + Math.pow(m, 2));
        }
    }

    /**
     * This returns the current local time formatted with the given SimpleDateFormat pattern.
     */
    public static String now(String dateFormat) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        return sdf.format(cal.getTime());

    }

    /**
     * This is a standalone check with its own image, fixed position and thresholds. The posicao
     * argument is replaced before use.
     */
    public void testeSensorFotografico(double[] posicao) {

        try {
            BufferedImage imagemPrincipal = ImageIO.read(new File("src\\imagens\\Exemplos de Ambientes\\modeloAmbienteMarinho1027x655.jpg"));
            BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);

            posicao = new double[2];
            posicao[0] = 603;
            posicao[1] = 480;

            System.out.println("iniciou");

            for (int h = 0; h < 1; h++) {
                System.out.println("número de agentes:" + h);
                int[] posicaoEmPx = new int[2];
                // The scale is fixed so that metres equal pixels, 1027 by 655 in both units.
                posicaoEmPx = Conversor.converterEscalaMetroParaEscalaImagem(posicao[0], posicao[1], 1027.0, 655.0, 1027, 655);
                posicaoEmPx[1] = Math.abs(imagemPrincipal.getHeight() - posicaoEmPx[1]);

                // This changes the sensor's diameter for the object itself, not just for this
                // check.
                setSensorDiametro(207);
                EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
                int alcanceSensor[] = Conversor.converterEscalaMetroParaEscalaImagem((int) getSensorDiametro(), (int) getSensorDiametro(), espacoDeBusca.getLimiteMaxCoordX(), espacoDeBusca.getLimiteMaxCoordY(), imagemPrincipal.getWidth(), imagemPrincipal.getHeight());

                int diametroDoSensor = alcanceSensor[0];

                int inicioSubImagemX = posicaoEmPx[0] - (diametroDoSensor / 2);
                int inicioSubImagemY = posicaoEmPx[1] - (diametroDoSensor / 2);

                // Unlike fotografarRegiao, this does no clipping. The square must lie entirely
                // inside the image or getSubimage throws, and the error is caught and printed
                // below.
                image = imagemPrincipal.getSubimage(inicioSubImagemX, inicioSubImagemY, diametroDoSensor, diametroDoSensor);
                int width = image.getWidth();
                int height = image.getHeight();

                int width2 = diametroDoSensor;
                int height2 = diametroDoSensor;

                BufferedImage mascara = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                Graphics gr = mascara.createGraphics();
                gr.setColor(Color.BLACK);
                gr.fillRect(0, 0, width, height);
                gr.setColor(Color.WHITE);
                gr.fillOval(0, 0, width, height);

                int[] pontos_img = new int[width * height];
                image.getRGB(0, 0, width, height, pontos_img, 0, width);

                int[] pontos_mask = new int[width * height];
                mascara.getRGB(0, 0, width, height, pontos_mask, 0, width);

                int contadorLinha = 0;
                int contadorColuna = 0;

                StringBuffer string1 = new StringBuffer();
                StringBuffer string2 = new StringBuffer();

                StringBuffer strTub = new StringBuffer();
                StringBuffer strMar = new StringBuffer();
                StringBuffer strNad = new StringBuffer();
                StringBuffer strPla = new StringBuffer();

                strTub.append("tub:");
                strMar.append("mar:");
                strNad.append("nad:");
                strPla.append("pla:");

                int numPixelComTub = 0;
                int numPixelComMar = 0;
                int numPixelComNad = 0;
                int numPixelComPla = 0;

                BufferedImage mapa = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                Graphics grMapa = mapa.createGraphics();

                int[] posicaoAgenteNaSubImagemEmPx = {(diametroDoSensor / 2), (diametroDoSensor / 2)};
                int[] posicaoPontoComDistMinimaEmPx = new int[2];
                int[] posicaoPontoComDistMaximaEmPx = new int[2];
                double distanciaMinima = (diametroDoSensor / 2) + 1;
                double distanciaMaxima = 0;
                double dist = 0;

                System.out.println("posicaoAgenteNaSubImgemEmPx: " + posicaoAgenteNaSubImagemEmPx[0] + "," + posicaoAgenteNaSubImagemEmPx[1]);

                for (int i = 0; i < pontos_img.length; i++) {
                    // This applies the same mask as the main evaluation. Because the mask has the
                    // image's size here, the indices line up one to one.
                    pontos_img[i] = pontos_img[i] & pontos_mask[i];
                    grMapa.setColor(Color.WHITE);
                    int pixel = pontos_img[(contadorLinha * width) + contadorColuna];
                    if (pixel != Color.BLACK.getRGB()) {
                        Color myColor = new Color(image.getRGB(contadorLinha, contadorColuna));
                        int red = myColor.getRed();
                        int green = myColor.getGreen();
                        int blue = myColor.getBlue();

                        // These thresholds are fixed, exclusive and independent of the alvo fields
                        // set through setCorAlvo.
                        if (red > 100 && green < 50 && blue < 50) {
                            numPixelComTub++;
                            grMapa.drawLine(contadorLinha, contadorColuna, contadorLinha, contadorColuna);

                            //Cálculo da distância entre o ponto em questão e a posição do sensor
                            dist = Math.
                                    sqrt(Math.pow((double) (contadorLinha
                                            - posicaoAgenteNaSubImagemEmPx[0]), 2)
                                            + Math.pow((double) (contadorColuna
                                                    - posicaoAgenteNaSubImagemEmPx[1]), 2));

                            // Se a menor distância por enquanto for maior que a distância em questão
                            if (dist < distanciaMinima) {
                                distanciaMinima = dist;
                                posicaoPontoComDistMinimaEmPx[0] = contadorLinha; //Posição em X da menor distância
                                posicaoPontoComDistMinimaEmPx[1] = contadorColuna; //Posição em Y da menor distância
                            }

                            //Se a maior distância por enquanto for maior que a distância em questão
                            if (dist > distanciaMaxima) {
                                distanciaMaxima = dist;
                                posicaoPontoComDistMaximaEmPx[0] = contadorLinha; //Posição em X da maior distância
                                posicaoPontoComDistMaximaEmPx[1] = contadorColuna; //Posição em Y da maior distância
                            }
                        } else if (pixel == Color.BLACK.getRGB()) {
                            numPixelComNad++;
                        }
                        if (red > 120 && green > 120 && blue > 120) {
                            numPixelComPla++;
                        } else {
                            numPixelComMar++;
                        }
                    } else {
                        grMapa.setColor(Color.LIGHT_GRAY);
                        grMapa.drawLine(contadorLinha, contadorColuna, contadorLinha, contadorColuna);
                    }

                    // The row and column counters are advanced by hand to follow i in row-major
                    // order.
                    if (contadorColuna != (width - 1)) {
                        contadorColuna++;
                    } else {
                        contadorLinha++;
                        contadorColuna = 0;
                    }

                }

                System.out.println("distancia Mínima:" + distanciaMinima);
                System.out.println("posicaoPontoComDistMinimaEmPx: " + posicaoPontoComDistMinimaEmPx[0] + "," + posicaoPontoComDistMinimaEmPx[1]);

                grMapa.setColor(Color.RED);
                grMapa.drawLine(posicaoPontoComDistMinimaEmPx[0], posicaoPontoComDistMinimaEmPx[1], posicaoAgenteNaSubImagemEmPx[0], posicaoAgenteNaSubImagemEmPx[1]);
                grMapa.drawLine(posicaoPontoComDistMaximaEmPx[0], posicaoPontoComDistMaximaEmPx[1], posicaoAgenteNaSubImagemEmPx[0], posicaoAgenteNaSubImagemEmPx[1]);

                strTub.append(numPixelComTub);
                strNad.append(numPixelComNad);
                strMar.append(numPixelComMar);
                strPla.append(numPixelComPla);

                System.out.println(strTub);
                System.out.println(strNad);
                System.out.println(strMar);
                System.out.println(strPla);

                System.out.println(string2);
                image.setRGB(0, 0, width, height, pontos_img, 0, width);
                // The file names use contadorDeAvaliacoes, so repeated runs write numbered files
                // instead of overwriting.
                ImageIO.write(mapa, "jpg", new File("images\\Sensor Fotografico\\mapa" + contadorDeAvaliacoes + ".jpg"));
            }
            ImageIO.write(image, "jpg", new File("images\\Sensor Fotografico\\imagem" + contadorDeAvaliacoes + ".jpg"));
            contadorDeAvaliacoes++;

        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("Terminou");
    }

}
