package algoritmo;

import auxiliar.Conversor;

/**
 * An agent moving in a 2D search space under a current, with its heading in degrees. Each step
 * picks a destination by random exploration, the lbest quadrants or PSO, then alcancarDestino
 * steers toward it.
 */
public class Agente {
    /** Representa o identificador unico de um agente.*/
    private int idAgente;

    /** Representa o alcance de recepção que um agente possui, ou seja, a distância na qual um agente se comunica com
     * outro agente.*/
    private SensorDeVizinhanca sensorDeVizinhanca;

    /** Representa o alcance do sensor utilizado para medir a fitness de uma localização.*/
    private SensorFitness sensorFitness;

    /** Representa o sensor anti-colisão das boias que produz respostas caso um obstáculo seja detectado.*/
    private SensorAntiColisao sensorAntiColisao;

    /** Representa a posição do agente no espaço de busca do problema.*/
    private double[] posicao;

    /**
     * Used only in alcancarDestino as the width and height of a box around the position that
     * counts as reaching the destination. With the default 0 the strict comparisons can never
     * hold, so only the rounded-position match counts.
     */
    private double comprimentoHorizontal;  //Largura da elipse (barco)
    private double comprimentoVertical;    //Altura da elipse (barco)

    /** Representa um possível destino para o agente. Isso é usado tanto no estado de busca quanto no estado de
     * alcance.*/
    private double[] posicaoDestino;

    /** Representa um vetor de coordenadas polares representando a velocidade para guiar o movimento.*/
    private double[] velocidadePolar;  //velocidadePolar[0] = módulo da velocidade, velocidadePolar[1] = ângulo
    private double[] velocidadeCartesiana; //velocidadeCartesiana[0] = Velocidade em X, velocidadeCartesiana[1] = Velocidade em Y
    private double raioDeCurvaturaMax;
    private double moduloVelocidadeMax = 5; //Esse é default
    /**
     * Read from EspacoDeBusca when the agent is created and stored as a number, so later changes
     * to the current do not reach it. The constructor reads it again.
     */
    private double moduloVelocidadeMin = EspacoDeBusca.getInstance().getVeloCorrentezaPolar()[0];

    /**Representa a qualidade de uma região. Ou quão bem uma posição avaliada satisfez os requisitos. */
    private double fitness;

    private boolean estadoDePausa;        //indica se um agente está parado ainda que haja corredeiras ativas.
    private boolean alvoEncontrado;       //Indica se um agente encontrou o alvo.
    private boolean escolheuPosicaoAleatoria; //true se o Agente escolheu posição de destino aleatoriamente.

    /**
     * Starts above the 500 threshold in explorarAmbiente, so a paused exploration before any
     * unpaused one takes the long escape jump. Each unpaused exploration resets it to 0, after
     * which 501 consecutive paused calls are needed to jump again.
     */
    private int contadorParaAtivarPuloEscape = 9000;
    private boolean wallCollision;    //Indica se um agente colidiu com alguma parede do ambiente

    /** Responsável por mostrar a trajetória de um agente na janela da aplicação.
     *  Por padrão essa variável é inicializada com true. **/
    private boolean mostrarTrajetoria;

    /** Indica se o Agente está sendo controlado pelo PSO.*/
    private boolean estadoPSO;
    
    /** Controla a memória de soluções do agente.*/
    private ConjuntoDeSolucoes memoriaDeSolucoes;
    
    /** Controla a memória de soluções que o agente recebeu.*/
    private ConjuntoDeSolucoes memoriaDeSolucoesRecebidas;

    /**
     * Instancia um objeto Agente escrevendo seu id, inicializando-o com sensores e com vetor ubicação para
     * armazenar a coordenada do agente.
     *
     * @param id indica o identificador único de um agente.
     */
    public Agente(int id) {
        this.posicao = new double[2];//x e y
        // The destination starts as a copy equal to the position (0,0). alcancarDestino therefore
        // reports the target as found until some exploration method sets a real destination.
        this.posicaoDestino = this.posicao.clone();
        this.alvoEncontrado = false;
        this.idAgente = id;

        //Cria a memória de solucoes do agente.
        int tamanhoDoConjuntoUltimasSolucoes = 5;
        this.memoriaDeSolucoes = new ConjuntoDeSolucoes(tamanhoDoConjuntoUltimasSolucoes);
        //Cria a memória de solucoes recebidas do agente.
        int tamanhoDoConjuntoUltimasSolucoesRecebidas = 20;
        this.memoriaDeSolucoesRecebidas = new ConjuntoDeSolucoes(tamanhoDoConjuntoUltimasSolucoesRecebidas);

        this.sensorDeVizinhanca = new SensorDeVizinhanca();
        // The sensor gets the same memory object that seJaAvaliouPosicao reads.
        this.sensorFitness = new SensorFotografico(this.memoriaDeSolucoes, this.idAgente, null);
        this.sensorAntiColisao = new SensorAntiColisao();
        this.estadoDePausa = false;
        this.estadoPSO = false;

        this.comprimentoHorizontal = 0d;
        this.comprimentoVertical = 0d;

        this.velocidadePolar = new double[2];//velocidadePolar[0] = módulo da velocidade, velocidadePolar[1] = ângulo  
        this.raioDeCurvaturaMax = 2;  //Agente realiza curvas com raios da ordem desse número.


        //Habilita o rastreio da trajetória do agente em uma divisão ou mapa.
        this.mostrarTrajetoria = true;
        this.wallCollision = false;
        this.escolheuPosicaoAleatoria = false;
        
    	
        this.moduloVelocidadeMin = EspacoDeBusca.getInstance().getVeloCorrentezaPolar()[0]; //Valor inicial do módulo da velocidade
        this.moduloVelocidadeMax = 5;
    }

    /**
     * Atualiza o angulo da velocidade baseado nas leis da dinâmica polar.
     *
     * @param t tempo padrão de execução de operação do programa.
     * @param anguloAtual define o ângulo atual do agente.
     * @param anguloFinal define um possível ângulo final do agente.
     * @param velocidadeLinear define a velocidade do agente.
     * @return novo ângulo do agente.
     */
    public double atualizarAngulo(int t, int anguloAtual, int anguloFinal, double velocidadeLinear) {
        double novoAngulo = 0;
        int variacaoAngular = 0;
        double velocAngular;
        // 360 is mapped to 0 so that the two names of the same direction give a zero or small
        // difference instead of one near 360.
        if (anguloAtual == 360) {   //Esse teste evita problema de comparação entre angulos da ordem de 355 por exemplo com
            anguloAtual = 0;   	//angulo = 359, pois deve-se escolher a menor distancia entre eles
        }
        if (anguloFinal == 360) {  	//Esse teste evita problema de comparação entre angulos da ordem 0 por exemplo com
            anguloFinal = 0;    //angulo = 357, pois deve-se escolher a menor distancia entre eles
        }
        // The sign and size of the difference pick the shorter turn. Current 90 and target 100
        // give +10, so it turns left. Current 10 and target 350 give +340, so it turns right, a
        // 20-degree arc.
        variacaoAngular = (anguloFinal - anguloAtual);
        // Angular speed is linear speed over the curvature radius, in degrees per step. At the
        // default maximum speed 5 and radius 2 the heading changes 2.5 degrees per call.
        velocAngular = (velocidadeLinear / raioDeCurvaturaMax); //Velocidade angular: Arco / Raio
        // With no difference the current heading is kept as is, not replaced by anguloFinal.
        if (variacaoAngular == 0) {
            //O angulo deve ser o mesmo
            novoAngulo = velocidadePolar[1];
        } else if ((variacaoAngular > 0) && (Math.abs(variacaoAngular) <= 180)) {
            novoAngulo = giraParaEsquerda(velocAngular, variacaoAngular, anguloFinal, t);
        } else if ((variacaoAngular > 0) && (Math.abs(variacaoAngular) > 180)) {
            novoAngulo = giraParaDireita(velocAngular, variacaoAngular, anguloFinal, t);
        } else if ((variacaoAngular < 0) && (Math.abs(variacaoAngular) <= 180)) {
            novoAngulo = giraParaDireita(velocAngular, variacaoAngular, anguloFinal, t);
        } else if ((variacaoAngular < 0) && (Math.abs(variacaoAngular) > 180)) {
            novoAngulo = giraParaEsquerda(velocAngular, variacaoAngular, anguloFinal, t);
        } else {
            System.out.println("ERRO: atualizarAngulo");
        }
        return novoAngulo;
    }

    /**
     * Faz o agente girar para a direita baseado em parâmetros de configurações previamente definidas.
     *
     * @param velocAngular velocidade angular do agente.
     * @param variacaoAngular variação angular do agente de acordo com o ângulo atual e o ângulo final.
     * @param anguloFinal ângulo final para onde o agente irá girar.
     * @param t tempo padrão de execução de operação do programa.
     * @return retorna novo ângulo do agente.
     */
    private double giraParaDireita(double velocAngular, int variacaoAngular, int anguloFinal, int t) {
        double novoAngulo = velocidadePolar[1] - (velocAngular * t);
        novoAngulo = Conversor.ajustarAnguloParaEscala_0_360(novoAngulo);
        // Snaps to the target once the arc being turned, |variacaoAngular| or 360 minus it when
        // the difference was counted the long way round, drops below one step's turn.
        if (Math.min(Math.abs(variacaoAngular), 360 - Math.abs(variacaoAngular)) < velocAngular) {
            novoAngulo = anguloFinal;
        }
        return novoAngulo;
    }

    /**
     * Faz o agente girar para a esquerda baseado em parâmetros de configurações previamente definidas.
     *
     * @param velocAngular velocidade angular do agente.
     * @param variacaoAngular variação angular do agente de acordo com o ângulo atual e o ângulo final.
     * @param anguloFinal ângulo final para onde o agente irá girar.
     * @param t tempo padrão de execução de operação do programa.
     * @return retorna novo ângulo do agente.
     */
    private double giraParaEsquerda(double velocAngular, int variacaoAngular, int anguloFinal, int t) {
        double novoAngulo = velocidadePolar[1] + (velocAngular * t);
        novoAngulo = Conversor.ajustarAnguloParaEscala_0_360(novoAngulo);
        // Snaps to the target when the remaining arc, measured either way round, is smaller than
        // one step's turn, instead of oscillating around it.
        if (Math.min(Math.abs(variacaoAngular), 360 - Math.abs(variacaoAngular)) < velocAngular) {
            novoAngulo = anguloFinal;
        }
        return novoAngulo;
    }

    /**
     * Move um agente com base num conjunto de parâmetros de velocidade definidos para ele.
     *
     * @param correntezaCoordPolar define uma velocidade polar da correnteza.
     * @param posicaoAlvo define a posição final (destino) do agente.
     * @param limiteMaxCoordX define o limite máximo permitido na coordenada x para o agente se movimentar.
     * @param limiteMaxCoordY define o limite máximo permitido na coordenada y para o agente se movimentar.
     */
    public void mover(double[] correntezaCoordPolar, double[] posicaoAlvo, int limiteMaxCoordX, int limiteMaxCoordY) {
        double Vc = correntezaCoordPolar[0];   //Velocidade da correnteza
        double angC = correntezaCoordPolar[1]; //Ângulo da correnteza
        double Vb = velocidadePolar[0];        //Velocidade do agente
        double angB = velocidadePolar[1];      //Ângulo do agente
        double[] posicaoAgente = new double[2];//Nova posição do agente
        double deslocamentoX;
        double deslocamentoY;

        // Displacement for one time unit is the boat's velocity vector plus the current's. A boat
        // at 5 along 0 degrees with a current of 1 along 90 degrees moves by (5,1).
        deslocamentoX = ((Vb * Math.cos(Math.toRadians(angB))) + (Vc * Math.cos(Math.toRadians(angC))));
        deslocamentoY = ((Vb * Math.sin(Math.toRadians(angB))) + (Vc * Math.sin(Math.toRadians(angC))));

        posicaoAgente[0] = posicao[0] + deslocamentoX;
        posicaoAgente[1] = posicao[1] + deslocamentoY;

        // The overshoot clamp fires when neither axis gap is larger than that axis' displacement,
        // so a straight move along x, with no gap and no displacement in y, also stops on the
        // target. A null posicaoAlvo, as estabilizarPosicao passes, skips the clamp.
        if ((posicaoAlvo != null) && ((Math.abs(posicaoAlvo[0] - posicao[0]) <= Math.abs(deslocamentoX))
                && (Math.abs(posicaoAlvo[1] - posicao[1]) <= Math.abs(deslocamentoY)))) {
            //A princípio, coloca a posição dele no alvo. Essa parte evita que passe direto pelo alvo.
            posicaoAgente[0] = posicaoAlvo[0];
            posicaoAgente[1] = posicaoAlvo[1];
            System.out.println("Agente " + idAgente + " - Essa parte evita que passe direto pelo alvo");
        }

        // setPosicao stores this freshly built array, so each move replaces the position array.
        // Arrays obtained earlier through getPosicao keep the old coordinates.
        setPosicao(posicaoAgente);
    }

    /**
     * Estabiliza a posição do agente. Isto é, que ele deslize pelo ambiente a partir da velocidade da correnteza.
     *
     * @param correntezaCoordPolar define uma velocidade polar da correnteza. Representa um vetor
     * velocidadePolar[0] = módulo da velocidadePolar, velocidadePolar[1] = ângulo
     * @param limiteMaxCoordX valor máximo permitido na coordenada x para o agente se mover dentro do ambiente.
     * @param limiteMaxCoordY valor máximo permitido na coordenada y para o agente se mover dentro do ambiente.
     */
    public void estabilizarPosicao(double[] correntezaCoordPolar, int limiteMaxCoordX, int limiteMaxCoordY) {
        int anguloAtual = (int) Math.round(velocidadePolar[1]); //angulo atual do agente
        // The agent turns to face against the current at the current's speed so the net drift goes
        // toward zero. A current at 30 degrees gives -150 here, the direction also named 210.
        double ang = correntezaCoordPolar[1] - 180d; //ângulo contrário ao da correnteza

        ang = Conversor.ajustarAnguloParaEscala_0_360(ang);
        int anguloFinal = (int) Math.round(ang); //Ângulo onde o agente deve ir

        // Does nothing while paused or when the current's speed is zero.
        if (!estadoDePausa && correntezaCoordPolar[0] != 0) { //Se o agente não está parado, ou seja, está se movimentando com a correnteza
            double[] novaVelocPolar = new double[2];
            novaVelocPolar[0] = correntezaCoordPolar[0];//Tem o modulo excatamente igual da correnteza
            int t = 1;

            //Rotina para fazer o angulo ir mudando ao longo do tempo
            novaVelocPolar[1] = atualizarAngulo(t, anguloAtual, anguloFinal, novaVelocPolar[0]);

            this.setVelocidadePolar(novaVelocPolar);

            mover(correntezaCoordPolar, null, limiteMaxCoordX, limiteMaxCoordY);

            // Pausing needs an exact double match. The speed always matches, because it was copied
            // from the current. The heading must be exactly 180 degrees off, but anguloFinal was
            // rounded to an int, so a current at 30.4 degrees leaves a 179.6 difference and the
            // agent never pauses this way.
            if (correntezaCoordPolar[0] == velocidadePolar[0] && 
                    Math.abs(correntezaCoordPolar[1] - velocidadePolar[1]) == 180) {//Em relação ao módulo e ao ângulo
                estadoDePausa = true;
            }
        }
    }

    /**
     * Responsável por fazer o agente alcançar o destino na área de busca.
     *
     * @param correntezaCoordPolar define uma velocidade polar da correnteza.
     * @param limiteMaxCoordX valor máximo permitido na coordenada x para o agente se mover dentro do ambiente.
     * @param limiteMaxCoordY valor máximo permitido na coordenada y para o agente se mover dentro do ambiente.
     * @return true caso alvo seja encontrado, caso contrário retorna false.
     */
    public boolean alcancarDestino(double[] correntezaCoordPolar, int limiteMaxCoordX, int limiteMaxCoordY) {
        // Once alvoEncontrado is true the agent stops steering and this returns true. It stays so
        // until an exploration method clears the flag.
        if (!alvoEncontrado) {
            int anguloAgente = (int) Math.round(velocidadePolar[1]);
            double[] coordDestino = new double[2];
            coordDestino[0] = posicaoDestino[0] - posicao[0];
            coordDestino[1] = posicaoDestino[1] - posicao[1];

            // The test is exact, so it holds only when the position already equals the
            // destination.
            if (coordDestino[0] == 0 && coordDestino[1] == 0) {
                alvoEncontrado = true;

            } else {//O agente não encontrou alvo. Busca ele.
            	
                //Correnteza em coordenadas cartesianas
                double[] correntezaCoordCart = Conversor.coordPolarParaCartesiana(correntezaCoordPolar[0], correntezaCoordPolar[1]);
                double[] velocBarcoCoordCart = new double[2];
                // The current's vector is subtracted from the wanted displacement so the heading
                // compensates drift. Wanted (10,0) with current (0,2) gives a boat heading along
                // (10,-2).
                velocBarcoCoordCart[0] = coordDestino[0] - correntezaCoordCart[0];
                velocBarcoCoordCart[1] = coordDestino[1] - correntezaCoordCart[1];
                //Por fim, feito no modo polar o ângulo que o barco deve tomar
                double[] velocBarcoCoordPolar = Conversor.coordCartesianaParaPolar(velocBarcoCoordCart[0], velocBarcoCoordCart[1]);
                int anguloFinalBarco = (int) Math.round(velocBarcoCoordPolar[1]);
                
                int t = 1;
                double[] novaVelocPolar = new double[2];
                // The agent always steers toward the destination at the maximum speed.
                novaVelocPolar[0] = moduloVelocidadeMax; 

                //Análise do anticolisão                
                boolean detectou = this.sensorAntiColisao.sensorResponse(posicao);
                if (detectou) {
                    //Se o sensor anti colisão responde querendo dizer que ele detectou uma região de perigo
                    //Entao tracao do barco deve ser desviada por:
                    double[] vetorRepulsaoResultante = this.sensorAntiColisao.getVetorRepulsaoResultante();
                    if (vetorRepulsaoResultante[0] != 0 ||
                            vetorRepulsaoResultante[1] != 0) {
                        // When the repulsion vector is non-zero it replaces the heading toward the
                        // destination entirely. A zero vector keeps the computed heading even if
                        // the sensor reported detection.
                        anguloFinalBarco = this.sensorAntiColisao.getAnguloVetorRepulsaoResultante();
                       
                    }
                }

                //Rotina para fazer o angulo ir mudando ao longo do tempo
                System.out.println("Agente "+idAgente+" diz: anguloFinalBarco = "+anguloFinalBarco);
                novaVelocPolar[1] = atualizarAngulo(t, anguloAgente, anguloFinalBarco, novaVelocPolar[0]);
                setVelocidadePolar(novaVelocPolar);

                // The destination is passed so mover can clamp a step that would overshoot it.
                mover(correntezaCoordPolar, posicaoDestino, limiteMaxCoordX, limiteMaxCoordY);

                //Se a posicao chegou a cruzar ou ate a mesma exata posicao do alvo este encontrado
                int xRound = (int) Math.round(posicao[0]);
                int yRound = (int) Math.round(posicao[1]);
                
                // The rounded position is compared with the unrounded destination, so this matches
                // only destinations with integer coordinates. Other destinations rely on the box
                // test or on the overshoot clamp in mover.
                if ((xRound == posicaoDestino[0]) && (yRound == posicaoDestino[1])) {
                    alvoEncontrado = true;
                } else {
                    // The ellipse is tested by its bounding box, with strict bounds on both axes.
                    if (((posicao[0] - comprimentoHorizontal / 2d) < posicaoDestino[0]
                            && (posicao[0] + comprimentoHorizontal / 2d) > posicaoDestino[0])
                            && 
                            ((posicao[1] - comprimentoVertical / 2d) < posicaoDestino[1]
                            && (posicao[1] + comprimentoVertical / 2d) > posicaoDestino[1])) {
                        //Se a elipse do agente alcançou o alvo
                        alvoEncontrado = true;
                    } 
                }
            }
        }
        return alvoEncontrado;
    }

    /**
     * Responsável por explorar o ambiente através de suas posições em busca de um bom lugar para se alocar.
     *
     * @param correntezaCoordPolar define uma velocidade polar da correnteza.
     * @param limiteMaxCoordX valor máximo permitido na coordenada x para o agente se mover dentro do ambiente.
     * @param limiteMaxCoordY valor máximo permitido na coordenada y para o agente se mover dentro do ambiente.
     */
    public void explorarAmbiente(double[] correntezaCoordPolar, int limiteMaxCoordX, int limiteMaxCoordY) {
        int anguloAgente = (int) Math.round(velocidadePolar[1]);
        int angulo;
        double raioDeslocamento;

        if (estadoDePausa) {
            contadorParaAtivarPuloEscape++;
            //O ângulo é aleatório
            angulo = anguloAgente - 180 + (int) Math.round(Math.random() * 360);

            if (contadorParaAtivarPuloEscape > 500) {
                //O raio no qual o agente se desloca é aumentado para ele sair de uma região parada
                raioDeslocamento = 1000 * Math.random();
            } else {
                // Otherwise the jump radius is random below |angulo|, the value before it is
                // brought into 0..360.
                raioDeslocamento = Math.abs(angulo) * Math.random();
            }

            estadoDePausa = false;
        } else {
            // Not paused: the heading varies at most 30 degrees and the step equals the fitness
            // sensor's diameter.
            contadorParaAtivarPuloEscape = 0;
            //O ângulo é tal que não varie muito do atual
            angulo = anguloAgente - 30 + (int) Math.round(Math.random() * 60);
            //O raio no qual o agente se desloca é proporcional ao diâmetro do seu sensor de fitness.
            raioDeslocamento = sensorFitness.getSensorDiametro();
        }

        angulo = (int) Conversor.ajustarAnguloParaEscala_0_360(angulo);

        double[] deslocamento = Conversor.coordPolarParaCartesiana(raioDeslocamento, angulo);
        posicaoDestino[0] = posicao[0] + deslocamento[0];
        posicaoDestino[1] = posicao[1] + deslocamento[1];

        // Communication runs before the checks because it fills memoriaDeSolucoesRecebidas, which
        // sePosicaoDestinoJaFoiAvaliadaPorVizinho reads next.
        this.comunicacao();//Faz a comunicação com os Agentes em alcance.
        // Each rejection below puts the destination back on the current position and pauses. The
        // next explorarAmbiente call then takes the random, paused branch.
        if (seJaAvaliouPosicao() || sePosicaoDestinoJaFoiAvaliadaPorVizinho()) {
            System.out.println("Agente" + idAgente +" (" + raioDeslocamento + "," + angulo + ") Posicao Destino Ja Avaliada!");
            posicaoDestino[0] = posicao[0];
            posicaoDestino[1] = posicao[1];
            estadoDePausa = true;
        }

        if (!sePosicaoDestinoPertenceAoEspacoBusca(limiteMaxCoordX, limiteMaxCoordY)) {
            System.out.println("Agente" + idAgente +" (" + raioDeslocamento + "," + angulo + ") Posicao Destino Fora do Espaco!");
            posicaoDestino[0] = posicao[0];
            posicaoDestino[1] = posicao[1];
            estadoDePausa = true;
        }

        if (sePosicaoDestinoPertenceAreaDeRepulsaoDeObstaculo()) {
            System.out.println("Agente" + idAgente +" (" + raioDeslocamento + "," + angulo + ") Posicao Destino Pertence a Campo de Repulsao!");
            posicaoDestino[0] = posicao[0];
            posicaoDestino[1] = posicao[1];
            estadoDePausa = true;
        }
        
        // Cleared so alcancarDestino steers toward the new destination.
        alvoEncontrado = false;
    }

    /**
     * Realiza a busca do agente de maneira inteligente. Envolve operações de comparação das posições vizinhas pela
     * análise das melhores situações encontradas pelo agente conforme preferências.
     *
     * @param limiteMaxCoordX valor máximo permitido na coordenada x para o agente se mover dentro do ambiente.
     * @param limiteMaxCoordY valor máximo permitido na coordenada y para o agente se mover dentro do ambiente.
     * @param w operação executada para determinar os deslocamentos do agente seguindo algoritmo PSO.
     */
    public void exploracaoInteligente(int limiteMaxCoordX, int limiteMaxCoordY, int w) {
        if (estadoDePausa) {
            estadoDePausa = false;
        }      


        this.velocidadeCartesiana = Conversor.coordPolarParaCartesiana(this.getVelocidadePolar()[0], this.getVelocidadePolar()[1]);
        
        
        Solucao solucaoLbest = memoriaDeSolucoes.getSolucaoLbest();
        // A quadrant counts as a valid destination only if it is not yet photographed and its
        // indication vector is not (0,0).
        boolean destinoValidoQuadrante1 = ((! solucaoLbest.isQuadrante1Fotografado()) &&
                (solucaoLbest.getVetorIndicacaoPosicaoQuadrante1()[0] != 0 ||
                solucaoLbest.getVetorIndicacaoPosicaoQuadrante1()[1] != 0));
        boolean destinoValidoQuadrante2 = ((! solucaoLbest.isQuadrante2Fotografado()) &&
                (solucaoLbest.getVetorIndicacaoPosicaoQuadrante2()[0] != 0 ||
                solucaoLbest.getVetorIndicacaoPosicaoQuadrante2()[1] != 0));
        boolean destinoValidoQuadrante3 = ((! solucaoLbest.isQuadrante3Fotografado()) &&
                (solucaoLbest.getVetorIndicacaoPosicaoQuadrante3()[0] != 0 ||
                solucaoLbest.getVetorIndicacaoPosicaoQuadrante3()[1] != 0));
        boolean destinoValidoQuadrante4 = ((! solucaoLbest.isQuadrante4Fotografado()) &&
                (solucaoLbest.getVetorIndicacaoPosicaoQuadrante4()[0] != 0 ||
                solucaoLbest.getVetorIndicacaoPosicaoQuadrante4()[1] != 0));        
        boolean posicaoJaAvaliada;
        boolean posicaoJaAvaliadaPorVizinho;
        this.escolheuPosicaoAleatoria = false;
        
        //Quadrante 1
        posicaoDestino = solucaoLbest.getMelhorPosicaoQuadrante1();
        posicaoJaAvaliada = seJaAvaliouPosicao();
        posicaoJaAvaliadaPorVizinho = sePosicaoDestinoJaFoiAvaliadaPorVizinho();
        if (destinoValidoQuadrante1 && seAgenteMaisAdequadoParaPosicaoDestino() &&
                (! posicaoJaAvaliada) &&
                (! posicaoJaAvaliadaPorVizinho)){
            solucaoLbest.setQuadrante1Fotografado(true);
            System.out.println("Agente "+idAgente+" foi para quadrante1");
        } else {
            // The quadrant is marked photographed even when rejected, so the same lbest never
            // offers it again.
            solucaoLbest.setQuadrante1Fotografado(true);// esse quadrante pode já estar fotografado por outro.
            System.out.println("Agente "+idAgente+" diz: eu (" + posicaoJaAvaliada + ")" +
                    " ou outro agente("+ posicaoJaAvaliadaPorVizinho+")" +
                    " foi para quadrante1. este quadrante é válido? ("+destinoValidoQuadrante1+")" + ", nao tem indicacao");
            
            
            //Quadrante 2
            posicaoDestino = solucaoLbest.getMelhorPosicaoQuadrante2();
            posicaoJaAvaliada = seJaAvaliouPosicao();
            posicaoJaAvaliadaPorVizinho = sePosicaoDestinoJaFoiAvaliadaPorVizinho();
            if (destinoValidoQuadrante2 && seAgenteMaisAdequadoParaPosicaoDestino() &&
                    (! posicaoJaAvaliada) &&
                    (! posicaoJaAvaliadaPorVizinho)){
                solucaoLbest.setQuadrante2Fotografado(true);
                System.out.println("Agente "+idAgente+" foi para quadrante2");
            } else {
                solucaoLbest.setQuadrante2Fotografado(true);// esse quadrante pode já estar fotografado por outro.
                System.out.println("Agente "+idAgente+" diz: eu (" + posicaoJaAvaliada + ")"+
                        " ou outro agente("+ posicaoJaAvaliadaPorVizinho+")" +
                        " foi para quadrante2. este quadrante é válido? ("+destinoValidoQuadrante2+")" + ", nao tem indicacao");
                
                
                //Quadrante 3
                posicaoDestino = solucaoLbest.getMelhorPosicaoQuadrante3();
                posicaoJaAvaliada = seJaAvaliouPosicao();
                posicaoJaAvaliadaPorVizinho = sePosicaoDestinoJaFoiAvaliadaPorVizinho();
                if (destinoValidoQuadrante3 && seAgenteMaisAdequadoParaPosicaoDestino() &&
                        (! posicaoJaAvaliada) &&
                        (! posicaoJaAvaliadaPorVizinho)){
                    solucaoLbest.setQuadrante3Fotografado(true);
                    System.out.println("Agente "+idAgente+" foi para quadrante3");
                } else {
                    solucaoLbest.setQuadrante3Fotografado(true);// esse quadrante pode já estar fotografado por outro.
                    System.out.println("Agente "+idAgente+" diz: eu (" + posicaoJaAvaliada + ")" +
                            " ou outro agente("+ posicaoJaAvaliadaPorVizinho+")" +
                            " foi para quadrante3. este quadrante é válido? ("+destinoValidoQuadrante3+")" + ", nao tem indicacao");
                    
                    
                    //Quadrante 4
                    posicaoDestino = solucaoLbest.getMelhorPosicaoQuadrante4();
                    posicaoJaAvaliada = seJaAvaliouPosicao();
                    posicaoJaAvaliadaPorVizinho = sePosicaoDestinoJaFoiAvaliadaPorVizinho();
                    if (destinoValidoQuadrante4 && seAgenteMaisAdequadoParaPosicaoDestino() &&
                            (! posicaoJaAvaliada) &&
                            (! posicaoJaAvaliadaPorVizinho)){
                        solucaoLbest.setQuadrante4Fotografado(true);
                        System.out.println("Agente "+idAgente+" foi para quadrante4");
                    } else {
                        solucaoLbest.setQuadrante4Fotografado(true);// esse quadrante pode já estar fotografado por outro.
                        System.out.println("Agente "+idAgente+" diz: eu (" + posicaoJaAvaliada + ")" +
                                " ou outro agente("+ posicaoJaAvaliadaPorVizinho+")" +
                                " foi para quadrante4. este quadrante é válido ("+destinoValidoQuadrante4+")" + ", nao tem indicacao");
                        /* Todos os quadrantes já estão indisponíveis, entao o Agente para
                         * e tenta eleger outro lbest.
                         */
                        
                        
                        //Escolhe outro lbest se possível
                        solucaoLbest.setUtilidade(solucaoLbest.getUtilidade() - 100);
                        solucaoLbest.calculaFitness();
                        double[] posicaoLbestAntigo = solucaoLbest.getPosicao();
                        posicaoDestino[0] = posicao[0];
                        posicaoDestino[1] = posicao[1];
                        estadoDePausa = true;
                        memoriaDeSolucoes.elegeOutroLbestDaMemoria();
                        
                        if (memoriaDeSolucoes.getSolucaoLbest().equals(posicaoLbestAntigo)) {
                            memoriaDeSolucoes.elegeMelhorSolucaoDescartadaComoLbest();
                            
                            // Sem outro lbest, vai para uma posicao aproximada do lbest antigo.
                            posicaoDestino = solucaoLbest.gerarPosicaoAproximada();
                            // Pausing is undone here because an approximate destination near the
                            // old lbest has just been chosen.
                            estadoDePausa = false; //Não faz sentido ficar parado esperando se ja existe alguma posicaoDestino válida
                            this.escolheuPosicaoAleatoria = true;
                            System.out.println("Agente "+idAgente + " escolheu quadrante aleatorio");
                        } else {
                            System.out.println("Agente "+idAgente + " ficou parado, diminuiu o fitness do lbest e elegeu outro lbest");
                        }                        
                    }
                }
            }
        }
        
        System.out.println("Agente "+idAgente + " posicaoDestino: "+posicaoDestino[0]+","+posicaoDestino[1]);
        // Only logs; a destination equal to the position is kept.
        if (posicaoDestino[0] == posicao[0] && posicaoDestino[1] == posicao[1]) {
        	System.out.println("Agente " +idAgente +  " não deve permanecer na  posição: " 
        		+ posicaoDestino[0]+","+posicaoDestino[1] + " pois ela ja foi avaliada PARADA");
        }
        
        // The bounds and repulsion checks run after whichever quadrant branch was taken, including
        // the approximate-position fallback.
        if (! sePosicaoDestinoPertenceAoEspacoBusca(limiteMaxCoordX, limiteMaxCoordY)) {
            System.out.println("Agente "+idAgente +" (" + posicaoDestino[0] + "," + posicaoDestino[1] + ") Posicao Destino Fora do Espaco!");
            posicaoDestino[0] = posicao[0];
            posicaoDestino[1] = posicao[1];
            estadoDePausa = true;
        }

        if (sePosicaoDestinoPertenceAreaDeRepulsaoDeObstaculo()) {
            System.out.println("Agente "+idAgente +" (" + posicaoDestino[0] + "," + posicaoDestino[1] + ") Posicao Destino Pertence a Campo de Repulsao!");
            posicaoDestino[0] = posicao[0];
            posicaoDestino[1] = posicao[1];
            estadoDePausa = true;
        }
        
        alvoEncontrado = false;
    }
    
    /**
     * Realiza a busca do agente de maneira inteligente. Envolve operações de comparação das posições vizinhas pela
     * análise das melhores situações encontradas pelo agente conforme preferências.
     *
     * @param limiteMaxCoordX valor máximo permitido na coordenada x para o agente se mover dentro do ambiente.
     * @param limiteMaxCoordY valor máximo permitido na coordenada y para o agente se mover dentro do ambiente.
     * @param w operação executada para determinar os deslocamentos do agente seguindo algoritmo PSO.
     */
    public void exploracaoInteligentePSO(int limiteMaxCoordX, int limiteMaxCoordY, int w) {
        if (estadoDePausa) {
            estadoDePausa = false;
        }      


        double[] deslocamento = new double[2];
        this.velocidadeCartesiana = Conversor.coordPolarParaCartesiana(this.getVelocidadePolar()[0], this.getVelocidadePolar()[1]);
        
        
        // PSO update with inertia w and both acceleration coefficients 2. Both bests use their
        // quadrant-1 best position. Velocity x 1, w 1, pbest gap 4, lbest gap 2 and both randoms
        // 0.5 give a displacement of 1 + 4 + 2 = 7.
        double[] pBestPosicao = memoriaDeSolucoes.getSolucaoPbest().getMelhorPosicaoQuadrante1();
        double[] lBestPosicao = memoriaDeSolucoes.getSolucaoLbest().getMelhorPosicaoQuadrante1();
        deslocamento[0] = (velocidadeCartesiana[0] * (w) + (2 * Math.random() * (pBestPosicao[0]-posicao[0]))
                + (2 * Math.random() * (lBestPosicao[0]-posicao[0])));
        deslocamento[1] = (velocidadeCartesiana[1] * (w) + (2 * Math.random() * (pBestPosicao[1]-posicao[1]))
                + (2 * Math.random() * (lBestPosicao[1]-posicao[1])));
        posicaoDestino[0] = posicao[0] + deslocamento[0];
        posicaoDestino[1] = posicao[1] + deslocamento[1];
        
       
        if (! sePosicaoDestinoPertenceAoEspacoBusca(limiteMaxCoordX, limiteMaxCoordY)) {
            System.out.println("Agente "+idAgente +" (" + posicaoDestino[0] + "," + posicaoDestino[1] + ") Posicao Destino Fora do Espaco!");
            posicaoDestino[0] = posicao[0];
            posicaoDestino[1] = posicao[1];
            estadoDePausa = true;
        }

        if (sePosicaoDestinoPertenceAreaDeRepulsaoDeObstaculo()) {
            System.out.println("Agente "+idAgente +" (" + posicaoDestino[0] + "," + posicaoDestino[1] + ") Posicao Destino Pertence a Campo de Repulsao!");
            posicaoDestino[0] = posicao[0];
            posicaoDestino[1] = posicao[1];
            estadoDePausa = true;
        }
        
        alvoEncontrado = false;
    }

    /**
     * Responsável através de mensagens trocar informações relevantes para análise de localidades possíveis de serem 
     * avaliadas.
     */
    public void comunicacao() {

        /** Troca a melhor solução (Lbest) com os vizinhos */
        ConjuntoDeAgentes idsVizinhos = this.sensorDeVizinhanca.sensorResponse(posicao);

        for (int v = 0; v < idsVizinhos.getNumAgentes(); v++) {
            /** Se o vizinho está respondendo ao PSO. Isto é, controlado pelo algoritmo*/
            if (isEstadoPSO() && idsVizinhos.get(v).isEstadoPSO()) {

                 ConjuntoDeSolucoes memoriaDeSolucoesDoVizinho = idsVizinhos.get(v).getMemoriaDeSolucoes();
                 Solucao solucaoLbestVizinho = memoriaDeSolucoesDoVizinho.getSolucaoLbest();

                 // Only when both agents are in PSO. The better fitness overwrites the worse
                 // lbest, on whichever side holds it, by writing into the neighbour's memory
                 // directly. Equal fitness changes nothing.
                 if( solucaoLbestVizinho.getFitness() > memoriaDeSolucoes.getSolucaoLbest().getFitness() ) {
                	 memoriaDeSolucoes.setSolucaoLbest(solucaoLbestVizinho);
        	    	System.out.println("comunicacao - Agente "+idAgente+" diz: Vizinho " + idsVizinhos.get(v).getIdAgente() +
        	    			" tem melhor Lbest!");
        	    } else if ( solucaoLbestVizinho.getFitness() < memoriaDeSolucoes.getSolucaoLbest().getFitness() ) {
        	    	memoriaDeSolucoesDoVizinho.setSolucaoLbest(memoriaDeSolucoes.getSolucaoLbest());
                	System.out.println("comunicacao - Agente "+idAgente+" diz: Vizinho " + idsVizinhos.get(v).getIdAgente() +
                			" não tem melhor Lbest!");
        	    }else {
        	    	System.out.println("comunicacao - Agente "+idAgente+" diz: Vizinho " + idsVizinhos.get(v).getIdAgente() +
        	    			" tem igual Lbest!");
        	    }
            }
            
            /** Atualiza a memória de soluções recebidas. Apenas como uma forma de informação dessa troca. */
            ConjuntoDeSolucoes memoriaDeSolucoesDoVizinho = idsVizinhos.get(v).getMemoriaDeSolucoes();
            this.atualizarMemoriaDeSolucoesRecebidas(memoriaDeSolucoesDoVizinho);
            
        }
    }    
    
    /**
     * Responsável através de mensagens trocar informações relevantes para análise de localidades possíveis de serem 
     * avaliadas.
     * Elimina qualquer possibilidade do Agente buscar um Lbest menor do que possui.
     */
    public void comunicacao2() {

        /** Troca a melhor solução (Lbest) com os vizinhos */
        ConjuntoDeAgentes idsVizinhos = this.sensorDeVizinhanca.sensorResponse(posicao);

        for (int v = 0; v < idsVizinhos.getNumAgentes(); v++) {
            Agente vizinho = idsVizinhos.get(v);
            /** Testa  se o Agente e seu vizinho está respondendo ao PSO. Isto é, controlado pelo algoritmo*/
            if (isEstadoPSO() && vizinho.isEstadoPSO()) {

                 ConjuntoDeSolucoes memoriaDeSolucoesDoVizinho = vizinho.getMemoriaDeSolucoes();
                 Solucao solucaoLbestVizinho = memoriaDeSolucoesDoVizinho.getSolucaoLbest();

                 // Same exchange as comunicacao, but an lbest in the receiver's discarded
                 // solutions is never accepted, so a discarded lbest cannot return through a
                 // neighbour.
                 if( solucaoLbestVizinho.getFitness() > memoriaDeSolucoes.getSolucaoLbest().getFitness() ) {
                	 //Se encontrou uma solucao melhor no vizinho e ela nao estiver nas soluçoes descartadas.
                	 if (! memoriaDeSolucoes.solucoesDescartadasContem(solucaoLbestVizinho) ) {
                     	memoriaDeSolucoes.setSolucaoLbest(solucaoLbestVizinho);//Seta o Lbest do Vizinho como o Lbest do Agente
        	    	 	System.out.println("comunicacao2 - Agente "+idAgente+" diz: Vizinho " + vizinho.getIdAgente() +
        	    			" tem melhor Lbest!");
                	 }
        	    } else if ( solucaoLbestVizinho.getFitness() < memoriaDeSolucoes.getSolucaoLbest().getFitness() ) {
                     //O Agente tem solução melhor que a do vizinho.
        	    	 //Se essa solução não estiver nas soluçoes descartadas do Vizinho.
                	 if (! memoriaDeSolucoesDoVizinho.solucoesDescartadasContem(memoriaDeSolucoes.getSolucaoLbest())) {
                		//O Vizinho passa a usar o Lbest do Agente.
                	 	memoriaDeSolucoesDoVizinho.setSolucaoLbest(memoriaDeSolucoes.getSolucaoLbest());        	    			
                	 	System.out.println("comunicacao2 - Agente "+idAgente+" diz: Vizinho " + vizinho.getIdAgente() +
                			" não tem melhor Lbest!");
                	 }
        	    }else {
        	    	System.out.println("comunicacao2 - Agente "+idAgente+" diz: Vizinho " + vizinho.getIdAgente() +
        	    			" tem Lbest igual");
        	    }
                 
                //Atualiza a memória de soluções recebidas.
                memoriaDeSolucoesDoVizinho = idsVizinhos.get(v).getMemoriaDeSolucoes();
                this.atualizarMemoriaDeSolucoesRecebidas(memoriaDeSolucoesDoVizinho);
                
            } else if (isEstadoPSO() && (! vizinho.isEstadoPSO())) {
            	//Se o vizinho não está na modo PSO, faz ele entrar
            	vizinho.setEstadoPSO(true);
            	//Esvazia as memórias
            	vizinho.getMemoriaDeSolucoes().removerTodos();
                vizinho.getMemoriaDeSolucoesRecebidas().removerTodos();
        	    	System.out.println("comunicacao2 - Agente "+idAgente+" diz: Fiz Vizinho " + vizinho.getIdAgente() +
        	    			" entrar no modo MI!");          	
            }
            
            
        }
    }        
    
    /**
     * Testa se um Agente é adequado para ir para a posicaoDestino, verificando
     * se nenhum outro Agente no grupo de vizinhos possui a mesma posicaoDestino.
     *
     * @return true caso as condições sejam satisfeitas. Do contrário false.
     */
    public boolean seAgenteMaisAdequadoParaPosicaoDestino() {
    	
    	/** Nenhum Agente pode conter a posicaoDestino.Lbest = a mesma posicao do agente
    	 * precisa ser diferentes
    	 */
    	
        /**
         * Vetor de ids dos vizinhos próximos.
         */
        ConjuntoDeAgentes idsVizinhos = this.sensorDeVizinhanca.sensorResponse(posicao);
        double distVizinhoParaLbest = 0;
        
        /**
         * Caso um Agente não possua outros Agentes em vizinhança ele deve prosseguir.
         */
        boolean adequado = true;
        
        double distAgenteParaLbest = Math.sqrt(Math.pow(Math.abs(posicao[0] - posicaoDestino[0]), 2) +
                Math.pow(Math.abs(posicao[1] - posicaoDestino[1]), 2));

        for (int v = 0; v < idsVizinhos.getNumAgentes(); v++) {
            Agente vizinho = idsVizinhos.get(v);
            
            // Rejection is by exact coordinate equality of destinations, and only when both agents
            // are in PSO. Outside PSO this method always returns true.
            if (isEstadoPSO() && vizinho.isEstadoPSO() && 
            		vizinho.getPosicaoDestino()[0] == posicaoDestino[0] &&
            		vizinho.getPosicaoDestino()[1] == posicaoDestino[1]) {
            	System.out.println("Agente "+idAgente+ " testa seAgenteMaisAdequado: false, outro ja possui "
            			+ "o mesmo lbest --> true");
            	return false; //Ele nao e mais adequado que esse vizinho que possui o mesmo lbest
            }
        }
        
        if (! (idsVizinhos.getNumAgentes() == 0) ) {
        	System.out.println("Agente "+idAgente+ " testa seAgenteMaisAdequado: true (outro ja possui "
        			+ "o mesmo lbest-->false");
        } else {
        	System.out.println("Agente "+idAgente+ " não testa seAgenteMaisAdequado, pois nao detecta vizinho");
        }
        
        return true;
    }      
    
    /** Verifica se um destino de um agente pertence ao espaço de busca previamente determinado.
    *
    * @return true, se destino do agente estiver dentro do espaço de busca, e false do contrário.
    */
   private boolean sePosicaoDestinoPertenceAoEspacoBusca(int limiteMaxCoordX, int limiteMaxCoordY) {
       // Both limits are inclusive, from 0 to limiteMaxCoordX and limiteMaxCoordY.
       if (posicaoDestino[0] >= 0 && posicaoDestino[0] <= limiteMaxCoordX &&
               posicaoDestino[1] >= 0 && posicaoDestino[1] <= limiteMaxCoordY) {
           return true;
       }
       return false;
   }   
   
   /**
   * Verifica de uma possível posiçãoDestino ja foi avaliada anteriormente
   * lendo a memória propria de soluções.
   *
   * @return true, caso positivo, e, false, caso negativo.
   */
  private boolean seJaAvaliouPosicao() {
      boolean posicaoJaAvaliada = false;
      double diametroAlcance = this.getSensorFitness().getSensorDiametro();
      double distanciaEntreOsPontos;
      
      // In PSO mode the threshold passed is half the sensor diameter; outside it, the full
      // diameter. With a diameter of 10 the values are 5 and 10, so non-PSO exploration is given
      // twice the distance.
      if (estadoPSO) {
          distanciaEntreOsPontos = diametroAlcance/2;
      } else {
          distanciaEntreOsPontos = diametroAlcance;
      }
      
      posicaoJaAvaliada = (posicaoJaAvaliada ||                     
      		this.memoriaDeSolucoes.testarDistanciaMinimaPermitidaEntrePontos(posicaoDestino, distanciaEntreOsPontos, false));
      return posicaoJaAvaliada;
  } 
  
  /**
	 * Verifica de uma possivel posicaoDestino ja foi avaliada anteriormente por algum vizinho
   * analisando as informações da memória de solucoes recebidas.
   *
   * @return true, caso positivo, e, false, caso negativo.
   */
  public boolean sePosicaoDestinoJaFoiAvaliadaPorVizinho() {
      boolean posicaoJaAvaliada = false;
      // Neighbour results are always checked against half the sensor diameter, whatever the PSO
      // state.
      double raioSensorDoAgente = getSensorFitness().getSensorDiametro()/2;
      posicaoJaAvaliada = (posicaoJaAvaliada ||                     
      		this.memoriaDeSolucoesRecebidas.testarDistanciaMinimaPermitidaEntrePontos(posicaoDestino, raioSensorDoAgente, false));
      return posicaoJaAvaliada;
  }  

  /**
  * Verifica se um destino de um agente pertence a área de repulsão de algum obstáculo anteriormente determinado
  *
  * @return true, caso positivo.
  */
 private boolean sePosicaoDestinoPertenceAreaDeRepulsaoDeObstaculo() {
     EspacoDeBusca espacoDeBusca = EspacoDeBusca.getInstance();
     ConjuntoDeObstaculos conjuntoDeObstaculos = espacoDeBusca.getObstaculos();
     for (int i = 0; i < conjuntoDeObstaculos.getNumObstaculos(); i++) {
         Obstaculo obstaculo = conjuntoDeObstaculos.get(i);
         // A destination is forbidden closer than the obstacle's repulsion radius plus the
         // anti-collision sensor diameter. A radius of 20 and a diameter of 10 exclude everything
         // under 30.
         double distanciaMinimaEsperada = obstaculo.getRaioAreaRepulsao() + sensorAntiColisao.getSensorDiametro();
         double distanciaEntreOsPontos = Math.sqrt(Math.pow(Math.abs(obstaculo.getPosicao()[0] - posicaoDestino[0]), 2) +
                 Math.pow(Math.abs(obstaculo.getPosicao()[1] - posicaoDestino[1]), 2));
         if (distanciaEntreOsPontos < distanciaMinimaEsperada) {
             return true;
         }
     }
     return false;
 }  
 
 /**
  * Estabelece o alvo de busca para o agente acrescentando novos conjuntos de características para serem reconhecidas
  * pelo sensor.
  *
  * @param alvo alvo cuja cor de textura passa a ser reconhecida pelo sensor fotográfico.
  */
 public void estabelecerAlvo(Alvo alvo) {
     ((SensorFotografico)sensorFitness).setCorAlvo( alvo.getCorTextura().getRed(), alvo.getCorTextura().getRed(), alvo.getCorTextura().getGreen(),
    		 						alvo.getCorTextura().getGreen(), alvo.getCorTextura().getBlue(), alvo.getCorTextura().getBlue());
 }	    
 
 /** Atualiza a memória de soluções recebidas comparando as soluções recebidas do vizinho com a própria (do agente).
  * 
  * @param memoriaDeSolucoesDoVizinho
  */
 public void atualizarMemoriaDeSolucoesRecebidas(ConjuntoDeSolucoes memoriaDeSolucoesDoVizinho) {
	 Solucao solucao;
	  for (int idSolucao = 0; idSolucao < memoriaDeSolucoesDoVizinho.getNumSolucoes(); idSolucao++) {
         solucao = memoriaDeSolucoesDoVizinho.get(idSolucao);
         double[] localJaVisitado = solucao.getPosicao();
		 // Only neighbour solutions for which existeSolucao finds no entry at that position are
		 // inserted.
		 if (! this.memoriaDeSolucoesRecebidas.existeSolucao(localJaVisitado)) {
			 this.memoriaDeSolucoesRecebidas.inserirSolucao(solucao);
		 }
	  }
 }
 
 /** Testa se a posição do agente está igual a posição de destino
  */
 public boolean sePosicaoAgenteIgualPosicaoDestino() {
     // Position (3.4, 7.6) rounds to (3, 8) and matches destination (3, 8); a non-integer
     // destination never matches.
     int x = (int) Math.round(posicao[0]);
     int y = (int) Math.round(posicao[1]);

     if (x == posicaoDestino[0] && y == posicaoDestino[1]) {
    	 return true;
     } else {
    	 return false;
     }     
 }
 
 /**
  *
  * @return String com os detalhes de um agente.
  */
 @Override
 public String toString() {
     String retorno = "Agente: " + idAgente + " - Posicao: (" + posicao[0] + "," + posicao[1] + ") - alvoEncontrado: " + alvoEncontrado;
     return retorno;
 }

 public String showPosicao() {
     String retorno = "Posicao: (" + posicao[0] + "," + posicao[1] + ")";
     return retorno;
 }

 public String showPosicaoDestino() {
     String retorno = "Posicao Destino: (" + posicaoDestino[0] + "," + posicaoDestino[1] + ")";
     return retorno;
 }
    
    public static void main(String[] args) {
	}

    /**
     *
     * @return identificador de um agente.
     */
    public int getIdAgente() {
        return this.idAgente;
    }

    /**
     *
     * @param idAgente define um identificador único de um agente.
     */
    public void setIdAgente(int idAgente) {
        this.idAgente = idAgente;
    }

    /**
     *
     * @return fitness de um agente.
     */
    public double getFitness() {
        return this.fitness;
    }

    /**
     *
     * @param fitness define um valor de qualidade a um agente.
     */
    public void setFitness(double fitness) {
        this.fitness = fitness;
    }    

    /**
     *
     * @return sensor de vizinhança de um agente.
     */
    public SensorDeVizinhanca getSensorDeVizinhanca() {
        return this.sensorDeVizinhanca;
    }

    public void setSensorDeVizinhanca(SensorDeVizinhanca sensorDeVizinhanca) {
        this.sensorDeVizinhanca = sensorDeVizinhanca;
    }

    public SensorFitness getSensorFitness() {
        return this.sensorFitness;
    }

    public void setSensorFitness(SensorFitness sensorFitness) {
        this.sensorFitness = sensorFitness;
    }
    
    public SensorAntiColisao getSensorAntiColisao() {
        return this.sensorAntiColisao;
    }

    public void setSensorAntiColisao(SensorAntiColisao sensorAntiColisao) {
        this.sensorAntiColisao = sensorAntiColisao;
    }      

    public double[] getVelocidadePolar() {
		return velocidadePolar;
	}

    public void setVelocidadePolar(double[] velocidadePolar) {
		this.velocidadePolar = velocidadePolar;
	}

    public boolean isEstadoDePausa() {
        return estadoDePausa;
    }

    public void setEstadoDePausa(boolean estadoDePausa) {
        this.estadoDePausa = estadoDePausa;
    }

    /**
     * Returns the internal array, so writes by the caller change the agent's position.
     */
    public double[] getPosicao() {
        return this.posicao;
    }

    public void setPosicao(double[] posicao) {
        this.posicao = posicao;
    }

    /**
     * Returns the internal array; explorarAmbiente and the other exploration methods write into it
     * in place.
     */
    public double[] getPosicaoDestino() {
		return posicaoDestino;
	}

    public void setPosicaoDestino(double[] posicaoDestino) {
		this.posicaoDestino = posicaoDestino;
	}
    
    public boolean getAlvoEncontrado() {
        return this.alvoEncontrado;
    }

    public void setAlvoEncontrado(boolean alvoEncontrado) {
        this.alvoEncontrado = alvoEncontrado;
    }   

    public double getComprimentoHorizontal() {
        return comprimentoHorizontal;
    }

    public void setComprimentoHorizontal(double comprimentoHorizontal) {
        this.comprimentoHorizontal = comprimentoHorizontal;
    }

    public double getComprimentoVertical() {
        return comprimentoVertical;
    }

    public void setComprimentoVertical(double comprimentoVertical) {
        this.comprimentoVertical = comprimentoVertical;
    }

    public boolean isMostrarTrajetoria() {
        return mostrarTrajetoria;
    }

    public void setMostrarTrajetoria(boolean mostrarRastro) {
        this.mostrarTrajetoria = mostrarRastro;
    }
    
    public int getNumeroMaxDeSolucoesParaTransmitir() {
        return memoriaDeSolucoes.getNumeroMaxDeSolucoesParaTransmitir();
    }

    public void setNumeroMaxDeSolucoesParaTransmitir(int numeroMaxDeSolucoesParaTransmitir) {
        this.memoriaDeSolucoes.setNumeroMaxDeSolucoesParaTransmitir(numeroMaxDeSolucoesParaTransmitir);
    }      

    public ConjuntoDeSolucoes getMemoriaDeSolucoes() {
        return memoriaDeSolucoes;
    }
    
    public ConjuntoDeSolucoes getMemoriaDeSolucoesRecebidas() {
        return memoriaDeSolucoesRecebidas;
    }    

    public boolean isEstadoPSO() {
        return estadoPSO;
    }

    public void setEstadoPSO(boolean estadoPSO) {
        this.estadoPSO = estadoPSO;
    }
    
    public boolean isEscolheuPosicaoAleatoria() {
        return escolheuPosicaoAleatoria;
    }

    /**
     * @param escolheuPosicaoAleatoria define se o agente escolheu a posição destino aleatoriamente
     */
    public void setEscolheuPosicaoAleatoria(boolean escolheuPosicaoAleatoria) {
        this.escolheuPosicaoAleatoria = escolheuPosicaoAleatoria;
    }   
    
}
