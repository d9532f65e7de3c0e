/*
 * Runs a swarm simulation on a bounded plane (0..1420 by 0..800 by default) and holds one shared
 * set of agents, targets and obstacles, a current vector and the mode flags. A caller picks a mode
 * with estabelecerObjetivoDaExecucao and then calls executar once per step, and each call runs
 * exactly one movement routine. Exploration switches itself to the MI routine once an agent's
 * sensor reports the objective found. The stop checks merge every agent's photographic map and
 * compare it with the reference photo from estabelecerMelhorSolucaoPossivel, then tell observers
 * "simulacaoFinalizada". setCanvas must be called before any stop check runs, because the map size
 * comes from the canvas image.
 */
package algoritmo;

import quasaVel.componentes.Canvas;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Observable;


/**
 * Single instance via the holder idiom: the nested class is initialized on the first getInstance
 * call, and JVM class initialization runs the constructor once. Extending Observable lets views be
 * told when a run ends.
 */
public class EspacoDeBusca extends Observable{

    /**
     * Rebuilt empty by each inicializarEspacoDeBusca call; targets and obstacles instead come from
     * their own getInstance calls.
     */
    private ConjuntoDeAgentes agentes         = null;
    private ConjuntoDeAlvos alvos       = null;
    private ConjuntoDeObstaculos obstaculos = null;
    /**
     * Inclusive bounds: moves in estabilizarSwarm and alcancarAlvo that leave 0..limit on either
     * axis are undone, and random placement draws from 0..limit.
     */
    private int  limiteMaxCoordX;
    private int  limiteMaxCoordY;
    /**
     * Read by both stop checks; this class only sets it to 0 or through setCicloAtual.
     */
    private int  cicloAtual;
    /**
     * Next cycle at which coverage is measured. The test is an exact equality, so the cycle has to
     * land on this value; each check moves it on by intervaloGatilho, giving checks at 5, 10, 15
     * with the defaults.
     */
    private int cicloGatilho;
    private int intervaloGatilho;
    /**
     * Stop check 2 ends the run once cicloAtual is at or above this value, whatever the coverage.
     */
    private int numMaxCiclos;
    /**
     * Percentage threshold (0..100) that the coverage from compararImagens must reach for stop
     * check 1.
     */
    private int porcentagemMinimaCompleta;
    /**
     * Set true by either stop check when it ends the run.
     */
    private boolean execucaoFinalizada;
    
    /**
     * Current velocity passed to every agent move, initialized as {1, 90}; getVeloCorrentezaPolar
     * returns this same array.
     */
    private double [] veloCorrentezaPolar;
    /**
     * Allocated and settable here, but not passed to any agent call in this class.
     */
    private double [] veloCorrentezaCartesiana;

    /**
     * Its getFotoRegiao image is the reference map for both stop checks;
     * estabelecerMelhorSolucaoPossivel replaces it.
     */
    private Solucao melhorSolucaoPossivel = new Solucao(0);
    
    /**
     * Codes accepted by estabelecerObjetivoDaExecucao; any other value leaves the flags as they
     * are.
     */
    public static final int ESTABILIZAR_SWARM       = 0;
    public static final int ALCANCAR_ALVO          = 1;
    public static final int EXPLORAR_AMBIENTE       = 2;
    public static final int EXECUTAR_PSO            = 3;
    
    /**
     * executar tests these flags in a fixed order and runs only the first true one, so stabilizing
     * wins until another mode clears it.
     */
    private boolean estabilizarSwarm = true;
    private boolean alcancarAlvo = false;
    private boolean explorarAmbiente = false;
    private boolean alcancarObjetivoUsandoPSO = false;
    /**
     * Set true in this class only by explorarAmbiente, when an agent's sensor reports the
     * objective found.
     */
    private boolean alcancarObjetivoUsandoMI = false;
    
    /**
     * Must be set before criarMapaFinal, whose map width and height come from this canvas's
     * environment image.
     */
    private Canvas canvas;
    
    
    /**
     * Printed on each compararImagens call.
     */
    private StringBuffer stringResultados = new StringBuffer();
    private int simulacao = 1;
    private int numRepeticao = 1;
    
    
    
    /**
     * Private so that the holder creates the only instance; it applies the defaults at once.
     */
    private EspacoDeBusca(){
    	this.inicializarEspacoDeBusca();
        
    }
    
    /**
     * The first call builds the instance, which resets the defaults and adds one inactive default
     * target.
     */
    public static EspacoDeBusca getInstance(){
    	return EspacoDeBuscaHolder.instancia;
    }
    
    private static class EspacoDeBuscaHolder{    	
    	private static EspacoDeBusca instancia = new EspacoDeBusca();    	
    }
    
        
    /**
     * Resets limits, cycle counters and the current, and replaces the agent set with a new empty
     * one. The shared target and obstacle sets are reused, and one more default target is appended
     * to them on every call.
     */
    public void inicializarEspacoDeBusca(){
    	
        agentes       = new ConjuntoDeAgentes();
        alvos     = ConjuntoDeAlvos.getInstance();
        obstaculos  = ConjuntoDeObstaculos.getInstance();
        cicloAtual  = 0;
        cicloGatilho = 5;
        intervaloGatilho = 5;
        
        numMaxCiclos = 2000;
        porcentagemMinimaCompleta = 90;
        execucaoFinalizada = false;
        
        veloCorrentezaPolar     = new double[2];
      	  // Current magnitude 1 and angle 90.
      	  veloCorrentezaPolar[0] = 1;
      	  veloCorrentezaPolar[1] = 90;
        veloCorrentezaCartesiana = new double[2];
        
        limiteMaxCoordX     = 1420;
        limiteMaxCoordY     = 800;
        
        // The target added here is inactive, so alcancarAlvo does not pick it until something
        // activates it.
        this.adicionarAlvosPadroes();


    }
       
    /**
     * The sensor is built with null and zero arguments only to compute the reference solution,
     * whose photo the stop checks compare against.
     */
    public void estabelecerMelhorSolucaoPossivel() {
    	SensorFotografico sensor = new SensorFotografico(null,0,null);
    	melhorSolucaoPossivel = sensor.estabelecerMelhorSolucaoPossivel();    	
    }
    
    
    /**
     * Clears pause and target-found on every agent before switching modes. An unknown value leaves
     * the flags unchanged. The MI flag is cleared only when PSO is chosen, since executar tests it
     * before PSO.
     */
    public void estabelecerObjetivoDaExecucao(int objetivoDaExecucao){
        for (int k = 0; k < agentes.getNumAgentes(); k++) {
        	agentes.get(k).setEstadoDePausa(false);
        	agentes.get(k).setAlvoEncontrado(false);
        }
    	
    	if(objetivoDaExecucao == ESTABILIZAR_SWARM){
    		estabilizarSwarm	    = true;
    		alcancarAlvo = false;
    		explorarAmbiente = false;
    		alcancarObjetivoUsandoPSO = false;
    	}else if(objetivoDaExecucao == ALCANCAR_ALVO){
    		estabilizarSwarm	    = false;
    		alcancarAlvo = true;
    		explorarAmbiente = false;
    		alcancarObjetivoUsandoPSO = false;
    	}else if(objetivoDaExecucao == EXPLORAR_AMBIENTE){
    		estabilizarSwarm	    = false;
    		alcancarAlvo = false;
    		explorarAmbiente = true;
    		alcancarObjetivoUsandoPSO = false;
    	}else if(objetivoDaExecucao == EXECUTAR_PSO){
    		estabilizarSwarm	    = false;
    		alcancarAlvo = false;
    		explorarAmbiente = false;
    		alcancarObjetivoUsandoPSO = true;
    		alcancarObjetivoUsandoMI = false;
    	}
    	    	
    	
    	
    }

    
    /**
     * Performs one simulation step. Exploration may switch the flags to MI while it runs, and the
     * switch takes effect from the next call.
     */
    public void executar(){
    	if(estabilizarSwarm){
    		estabilizarSwarm();
    	}else if(alcancarAlvo){
    		alcancarAlvo();
    	}else if(explorarAmbiente){
    		explorarAmbiente();
    	}else if(alcancarObjetivoUsandoMI){
    		executarMapeamentoInteligente();
    	}else if(alcancarObjetivoUsandoPSO){
    		executarPSO();
    	}
    }
    
    
    
    /**
     * Moves each agent once under the current. If the new position falls outside 0..limit on
     * either axis, the position saved before the move is restored. For example, with limit 1420 a
     * move to x=1421 is undone, while x=1420 is kept.
     */
    public void estabilizarSwarm() {
        
        
        Agente    agente          	   = null;
        double [] posicao            = null;
        double [] posicaoAnterior;
        
               
        for (int k = 0; k < agentes.getNumAgentes(); k++) {
            agente = agentes.get(k);
            
            // Cloned so that the saved copy is an array separate from the one the agent holds.
            posicaoAnterior = agente.getPosicao().clone();            
           
            
            agente.estabilizarPosicao(veloCorrentezaPolar,limiteMaxCoordX,limiteMaxCoordY); 
            // Read after the move, because estabilizarPosicao replaces the position array.
            posicao = agente.getPosicao();
            if (!(posicao[0] >= 0       && posicao[0] <= limiteMaxCoordX && 
                  posicao[1] >= 0  &&     posicao[1] <= limiteMaxCoordY)) {
                agentes.get(k).setPosicao(posicaoAnterior);
                System.out.println("Fora do limite do espaco de busca!  MaxX: " + limiteMaxCoordX + " MaxY: " + limiteMaxCoordY);

            } 
           
 
        }       
    }


    
    /**
     * Steers every agent toward the first active target; with no active target the destination
     * stays at {0,0}. A move is undone if it leaves the bounds or ends within 17 units of another
     * agent on both axes. For example, with another agent at (100,100), a move to (110,117) is
     * undone (gaps 10 and 17) but a move to (110,118) is kept.
     */
    public void alcancarAlvo(){
    	
        Agente             agente           = null;
        double []         alvoCoordCartesiana = new double[2];
        double []         posicao             = null;
        double []         posicaoAnterior     = null;
        double []         velocidadePAnterior  = null;
        
        
        // Takes the first active target in index order; any later active target is ignored.
        for (int k = 0; k < alvos.getNumAlvos(); k++) {

        	if(alvos.get(k).isAtivo()){
        		alvoCoordCartesiana    = alvos.get(k).getPosicao();
        		break;
        	}
        }
           

        for (int k = 0; k < agentes.getNumAgentes(); k++) {
        	agente         = agentes.get(k);
        	
        	posicaoAnterior = agente.getPosicao().clone();
        	velocidadePAnterior = agente.getVelocidadePolar().clone();
        	
            // Each agent gets its own copy of the target coordinates instead of the target's
            // array.
            agente.setPosicaoDestino(alvoCoordCartesiana.clone());          
            agente.alcancarDestino(veloCorrentezaPolar,limiteMaxCoordX,limiteMaxCoordY);
            posicao = agente.getPosicao();   
            
            if (!(posicao[0] >= 0       && posicao[0] <= limiteMaxCoordX && 
                  posicao[1] >= 0  &&     posicao[1] <= limiteMaxCoordY)) {
            	agentes.get(k).setPosicao(posicaoAnterior);
                System.out.println("Fora do limite do espaco de busca!  MaxX: " + limiteMaxCoordX + " MaxY: " + limiteMaxCoordY);
            }
            // Compares against the other agents' current positions, so agents earlier in this loop
            // are checked where they moved to in this step and later ones where they were before
            // it.
            for(int i = 0;i < agentes.getNumAgentes();i++){
            	if(k != i){
            		Agente outroAgente = agentes.get(i);
            		
            		if( (Math.abs(outroAgente.getPosicao()[0] - posicao[0])  <18) && (Math.abs(outroAgente.getPosicao()[1] - posicao[1])  <18)){
            			agente.setPosicao(posicaoAnterior);
            			System.out.println("Dois agentes não ocupam o mesmo lugar no espaço!");
            		}
            	}
            }
            

        }
        

    }
    
    
    
    /**
     * Performs one exploration step: each agent moves toward its destination, and an agent that
     * has arrived senses its position unless paused. If its sensor reports the objective found,
     * the global mode switches to MI and that agent is prepared for PSO; otherwise it picks a new
     * exploration destination.
     */
    public void explorarAmbiente(){
    	
    	
    	// Observable delivers only while its changed flag is set and clears the flag after
    	// delivering, so this call reaches observers only if a previous setChanged is still
    	// pending. The setChanged that follows arms the next notifyObservers, such as the one in a
    	// stop check.
    	notifyObservers(3);
    	setChanged();
    	
    	Agente             agente         = null;
        Solucao            solucao         = null;
        
        
        boolean condicaoParadaAlcançada = false;
        
        System.out.println("INICIO execucao EXPLORAÇÃO");
        
        
    	// When the coverage stop or the cycle limit is reached, no agent moves in this step.
    	condicaoParadaAlcançada = this.verificarCondicaoParada1() || this.verificarCondicaoParada2();
    	
        if(!condicaoParadaAlcançada){
        	for (int k = 0; k < agentes.getNumAgentes(); k++) {
                agente = agentes.get(k);

                boolean destinoAlcancado = agente.alcancarDestino(veloCorrentezaPolar,limiteMaxCoordX,limiteMaxCoordY);

              
                if(destinoAlcancado){
                	solucao = null;
                	if(!agente.isEstadoDePausa()){
                		solucao = agente.getSensorFitness().sensorResponse(agente.getPosicao());
                        solucao.calculaFitness();
                	}
                	
                	if(agente.getSensorFitness().isObjetivoEncontrado()){
                		System.out.println("Agente: " + agente.getIdAgente() + " -> Muda Estratégia de Execução");
                		// Only the flags change here; the remaining agents in this loop still
                		// finish this exploration step.
                		estabilizarSwarm = false;
                		alcancarAlvo = false;
                		explorarAmbiente = false;
                		alcancarObjetivoUsandoMI = true;
                		
                        // Seeds both bests with the solution just sensed, so the MI comparisons
                        // start from this agent's finding.
                        agente.getMemoriaDeSolucoes().setSolucaoPbest(solucao);
                        agente.getMemoriaDeSolucoes().setSolucaoLbest(solucao);
                        agente.setEstadoPSO(true);
                        agente.getMemoriaDeSolucoes().removerTodos();
                        agente.getMemoriaDeSolucoesRecebidas().removerTodos();
                		
                	}else{
                		 agente.explorarAmbiente(veloCorrentezaPolar,limiteMaxCoordX,limiteMaxCoordY);
                	}
				
                }

            }
        }
        
        
    }
    
    /**
     * Performs one MI step for every agent unless a stop check ends the run. An agent still
     * travelling may be redirected, and each agent communicates every step. An agent that has
     * arrived senses, updates its bests and picks its next destination by PSO or by exploration.
     * Best updates use >=, so equal fitness also replaces them. For example, fitness 0.7 with
     * pbest 0.7 and lbest 0.9 updates pbest but leaves lbest unchanged.
     */
    public void executarMapeamentoInteligente(){
    	
        Agente             agente         = null;
        Solucao            solucao         = null;
        
        
        boolean condicaoParadaAlcançada = false; 
        
        // Fixed inertia value passed to every exploracaoInteligente call in this step.
        int fatorInercia = 1;
        
        System.out.println("INICIO execucao MI");
        
        
        
        condicaoParadaAlcançada = this.verificarCondicaoParada1() || this.verificarCondicaoParada2();
        
        if(!condicaoParadaAlcançada){
        	for (int j = 0; j < agentes.getNumAgentes(); j++) {
                agente = agentes.get(j);
                
                boolean destinoAlcancado = agente.alcancarDestino(veloCorrentezaPolar,limiteMaxCoordX,limiteMaxCoordY);
                
                // A travelling agent is redirected only if its destination was already evaluated
                // by a neighbour, it is in PSO state, and its current target was not a random
                // pick.
                if(!destinoAlcancado){
                	 if(agente.sePosicaoDestinoJaFoiAvaliadaPorVizinho() && agente.isEstadoPSO() &&!agente.isEscolheuPosicaoAleatoria()){
                		 	
                		 	agente.exploracaoInteligente(limiteMaxCoordX,limiteMaxCoordY,fatorInercia);
                     	}
                }
                // Runs for every agent on every step, arrived or not, after any redirect above.
                agente.comunicacao2();
            
                if(destinoAlcancado){
                	
                	solucao = null;
                	ConjuntoDeSolucoes memoriaDeSolucoes = agente.getMemoriaDeSolucoes();
                	if(!agente.isEstadoDePausa()){
                		solucao = agente.getSensorFitness().sensorResponse(agente.getPosicao());
                        solucao.calculaFitness();
                        System.out.println("Agente: " + agente.getIdAgente() + " ->Mostra Fitness: " + solucao.getFitness() + " Mostra Fitness Lbest: " + memoriaDeSolucoes.getSolucaoLbest().getFitness());
                        
                        // lbest is compared against the freshly stored pbest, so lbest moves only
                        // when this agent's new personal best also matches or beats it.
                        if(solucao.getFitness()  >= memoriaDeSolucoes.getSolucaoPbest().getFitness()){
                        	memoriaDeSolucoes.setSolucaoPbest(solucao);
                        	System.out.println("Agente: " + agente.getIdAgente() + " ->Atualizou pBesdt");
                        	if(memoriaDeSolucoes.getSolucaoPbest().getFitness() >= memoriaDeSolucoes.getSolucaoLbest().getFitness()){
                        		memoriaDeSolucoes.setSolucaoLbest(memoriaDeSolucoes.getSolucaoPbest());	
                        		System.out.println("Agente: " + agente.getIdAgente() + " ->Atualizou lBesdt");
                        	}else{
                        		System.out.println("Agente: " + agente.getIdAgente() + " ->NÂO Atualizou lBesdt");
                        	}
                        }else{
                        	System.out.println("Agente: " + agente.getIdAgente() + " ->NÂO Atualizou pBesdt nem lbest");
                        }
                        
                	}
                	
                	
                	// Agents already in PSO state always take a PSO destination. Others enter PSO
                	// only when their own sensor reports the objective; entering clears both
                	// solution memories first.
                	if(agente.isEstadoPSO()){
                    	System.out.println("Agente: " + agente.getIdAgente() + " -> PSO -> Definir Destino");
                    	agente.exploracaoInteligente(limiteMaxCoordX,limiteMaxCoordY,fatorInercia);  
                    	
                	}else{
                		if(agente.getSensorFitness().isObjetivoEncontrado()){
                			agente.setEstadoPSO(true);
                			agente.getMemoriaDeSolucoes().removerTodos();
                            agente.getMemoriaDeSolucoesRecebidas().removerTodos();
                			System.out.println("Agente: " + agente.getIdAgente() + " -> [Estrou no estado]PSO -> Definir Destino");
                			agente.exploracaoInteligente(limiteMaxCoordX,limiteMaxCoordY,fatorInercia); 
                		}else{
                			 System.out.println("Agente: " + agente.getIdAgente() + " -> Explora -> Definir Destino");
                			 agente.explorarAmbiente(veloCorrentezaPolar,limiteMaxCoordX,limiteMaxCoordY);
                				
                		}                		
                		
                	}
                	
                }
                
                
                
                System.out.println("Agente["+j+"]= velocidade: " +agente.getVelocidadePolar()[0] + " | angulo: " + agente.getVelocidadePolar()[1] +" | posicao: "+Math.round(agente.getPosicao()[0])+","+Math.round(agente.getPosicao()[1])+" | posicaoDestino: "+ Math.round(agente.getPosicaoDestino()[0])+","+ Math.round(agente.getPosicaoDestino()[1])+" | modo: "+ "PSO-"+agente.isEstadoPSO());
            }
        }
        
    }
    
    
    
    
    /**
     * Performs one PSO step. The stop flag stays false here, so the agent loop always runs and no
     * stop check is made in this routine. Unlike MI, agents communicate through comunicacao only
     * after arriving and updating their bests, are never redirected mid-route, and choose
     * destinations with exploracaoInteligentePSO.
     */
    public void executarPSO(){
    	
    	
    	Agente             agente         = null;
        Solucao            solucao         = null;
        
        
        boolean condicaoParadaAlcançada = false; 
        
        
        int fatorInercia = 1;
        
       
        if(!condicaoParadaAlcançada){
        	for (int j = 0; j < agentes.getNumAgentes(); j++) {
                agente = agentes.get(j);
                
                boolean destinoAlcancado = agente.alcancarDestino(veloCorrentezaPolar,limiteMaxCoordX,limiteMaxCoordY);
                
                if(destinoAlcancado){
                	
                	solucao = null;
                	ConjuntoDeSolucoes memoriaDeSolucoes = agente.getMemoriaDeSolucoes();
                	if(!agente.isEstadoDePausa()){
                		solucao = agente.getSensorFitness().sensorResponse(agente.getPosicao());
                        solucao.calculaFitness();
                        
                        if(solucao.getFitness()  >= memoriaDeSolucoes.getSolucaoPbest().getFitness()){
                        	memoriaDeSolucoes.setSolucaoPbest(solucao);
                        	System.out.println("Agente: " + agente.getIdAgente() + " ->Atualiza pBesdt");
                        	if(memoriaDeSolucoes.getSolucaoPbest().getFitness() >= memoriaDeSolucoes.getSolucaoLbest().getFitness()){
                        		memoriaDeSolucoes.setSolucaoLbest(memoriaDeSolucoes.getSolucaoPbest());	
                        		System.out.println("Agente: " + agente.getIdAgente() + " ->Atualiza lBesdt");
                        	}
                        }
                	}
                	// Called after the best update so that this step's result is included in what
                	// is shared.
                	agente.comunicacao();
                	
                	if(agente.isEstadoPSO()){
                    	System.out.println("Agente: " + agente.getIdAgente() + " -> PSO -> Definir Destino");
                    	agente.exploracaoInteligentePSO(limiteMaxCoordX,limiteMaxCoordY,fatorInercia);    
                	}else{
                		if(agente.getSensorFitness().isObjetivoEncontrado()){
                			agente.setEstadoPSO(true);
                			agente.getMemoriaDeSolucoes().removerTodos();
                            agente.getMemoriaDeSolucoesRecebidas().removerTodos();
                			System.out.println("Agente: " + agente.getIdAgente() + " -> [Estrou no estado]PSO -> Definir Destino");
                			agente.exploracaoInteligentePSO(limiteMaxCoordX,limiteMaxCoordY,fatorInercia); 		
                		}else{
                			 System.out.println("Agente: " + agente.getIdAgente() + " -> Explora -> Definir Destino");
                			 agente.explorarAmbiente(veloCorrentezaPolar,limiteMaxCoordX,limiteMaxCoordY);
                		}                		
                	}
                	
                }
                
                
                
                System.out.println("Agente["+j+"]= velocidade: " +agente.getVelocidadePolar()[0] + " | angulo: " + agente.getVelocidadePolar()[1] +" | posicao: "+Math.round(agente.getPosicao()[0])+","+Math.round(agente.getPosicao()[1])+" | posicaoDestino: "+ Math.round(agente.getPosicaoDestino()[0])+","+ Math.round(agente.getPosicaoDestino()[1])+" | modo: "+ "PSO-"+agente.isEstadoPSO());
            }
        }
        
    }
    
    
    
    public void executarFSS(){
    	
    	int maxCiclos = 1000;
    	int w = 1;
    	
    	System.out.println("INICIO execucao FSS");
    	
    	for(int i=0; i < maxCiclos ; i++){
     	
    		for(int j=0; j < agentes.getNumAgentes(); j++){
    			i++;
    		}
    		
    	}
    	System.out.println("FIM execucao FSS");
    }
    
    
    
    /**
     * Adds three fixed, active obstacles: a platform at (1000,430) with repulsion radius 150 and
     * size 100 by 150, and two boats with radius 80 and size 15 by 30. Each id is the obstacle
     * count just before insertion. Call this before adicionarAgentesAleatoriamente so that agent
     * placement avoids these repulsion areas.
     */
    public void adicionarObstaculosPadroes(){    	
        double []  posicao                  = {1000,430};
        double     raioAreaRepulsao   = 150;
        double []  comprimento              = {100,150};                      
        
        Obstaculo obj1 = new Obstaculo(obstaculos.getNumObstaculos());        
        obj1.setPosicao(posicao);
        obj1.setRaioAreaRepulsao(raioAreaRepulsao);
        obj1.setTamanho(comprimento);
        obj1.setAtivo(true);
        obj1.setCaminhoImagem("/imagens/ItensAmbiente/Plataforma.png");
        obstaculos.inserirObstaculo(obj1);
        
        double []  posicaoNavio1            = {493,690};
        double     raioAreaRepulsaoNavio1   = 80;
        double []  comprimentoNavio1        = {15,30};
        
        Obstaculo obj2 = new Obstaculo(obstaculos.getNumObstaculos());
        obj2.setPosicao(posicaoNavio1);
        obj2.setRaioAreaRepulsao(raioAreaRepulsaoNavio1);
        obj2.setTamanho(comprimentoNavio1);
        obj2.setAtivo(true);
        obj2.setCaminhoImagem("/imagens/ItensAmbiente/Barco1.png");
        obstaculos.inserirObstaculo(obj2);
        
        double []  posicaoNavio2            = {253,315};
        double     raioAreaRepulsaoNavio2   = 80;
        double []  comprimentoNavio2        = {15,30};
        
        Obstaculo obj3 = new Obstaculo(obstaculos.getNumObstaculos());
        obj3.setPosicao(posicaoNavio2);
        obj3.setRaioAreaRepulsao(raioAreaRepulsaoNavio2);
        obj3.setTamanho(comprimentoNavio2);
        obj3.setAtivo(true);
        obj3.setCaminhoImagem("/imagens/ItensAmbiente/Barco2.png");
        obstaculos.inserirObstaculo(obj3);
        
    } 
    
      
    public void adicionarAlvosPadroes(){

	// The id is the current target count; the texture is red with alpha 150.
	Alvo alvo 		= new Alvo(alvos.getNumAlvos());
        alvo.setCorTextura(new Color(255,50,50,150));
        alvo.setAtivo(false);
        alvos.inserirAlvo(alvo);
        
    }

    
    /**
     * Places numAgentes agents, with ids 0 to numAgentes-1, at random integer points. A point is
     * redrawn until it is free of other agents and outside every obstacle repulsion area, with no
     * cap on attempts. Each agent starts with speed 5, a random heading, and its destination set
     * to its own position.
     */
    public void adicionarAgentesAleatoriamente(int numAgentes) {
    	
        double []          posicao                 = new double[2];
        double []          tamanhoPadraoAgente         = {16,16};
        double []          velocidadePolarPadraoAgente = new double [2];
        boolean            agenteCriado                = false;
        Agente             agente                      = null;

        velocidadePolarPadraoAgente[0] = 5;
        
        for (int i = 0; i < numAgentes; i++) {

            agente = new Agente(i);
            do {
                // Math.round of random times 1420 yields an integer from 0 to 1420 inclusive, so
                // both edges are possible.
                posicao[0] = Math.round(Math.random() * limiteMaxCoordX);
                posicao[1] = Math.round(Math.random() * limiteMaxCoordY);
                
                // A new heading from 0 to 360 inclusive is drawn on every attempt.
                velocidadePolarPadraoAgente[1] = (int) Math.round(Math.random() * 360);
                
                if (!agentes.existeAgente(posicao) && !obstaculos.existeAreaDeRepulsao(posicao)) {
                    
                    // The position and velocity arrays are reused across attempts and agents, so
                    // each agent gets clones of them.
                    agente.setPosicao(posicao.clone());
                    
                    agente.setPosicaoDestino(posicao.clone());

                    agente.setComprimentoHorizontal(tamanhoPadraoAgente[0]);
                    agente.setComprimentoVertical(tamanhoPadraoAgente[1]);
                    agente.setVelocidadePolar(velocidadePolarPadraoAgente.clone());
                    agentes.inserirAgente(agente);

                    agenteCriado = true;
                    break;
                } else {
                    agenteCriado = false;
                }                
            } while (!agenteCriado);
            
        }
    }

    /**
     * Coverage stop. It runs only when cicloAtual equals cicloGatilho, and it advances the trigger
     * before measuring, so a failed check is retried one interval later. For example, a check at
     * cycle 5 that reads 85% against the threshold of 90 returns false and schedules the next
     * check at cycle 10.
     */
    private boolean verificarCondicaoParada1(){

      if(cicloAtual == cicloGatilho){
      	  cicloGatilho = cicloGatilho + intervaloGatilho;
          BufferedImage imagemAmbiente   = this.criarMapaFinal();
          BufferedImage imagemAmbienteMelhorPossivel = melhorSolucaoPossivel.getFotoRegiao();
          
          double porcentagemDePixelsIguais       = this.compararImagens(imagemAmbiente, imagemAmbienteMelhorPossivel);
          System.out.println("Porcentagem Pixels Iguais: " + porcentagemDePixelsIguais);
          
          // At or above the threshold (for example 90.0 against 90), the run is marked finished
          // and true is returned.
          if (porcentagemDePixelsIguais >= porcentagemMinimaCompleta) {
              execucaoFinalizada = true;
              System.out.println("FIM da execução");
              // Reaches observers only if the changed flag is still set from an earlier
              // setChanged.
              notifyObservers("simulacaoFinalizada");
              return true;
          }else{
        	  return false;
          }
          
      }else{
    	  return false;
      }

    }
    
    /**
     * Cycle-limit stop. At or past numMaxCiclos it always ends the run; the coverage is measured
     * and printed but does not affect the result.
     */
    private boolean verificarCondicaoParada2(){

      
      if (cicloAtual >= numMaxCiclos) {
           execucaoFinalizada = true;
          
          BufferedImage imagemAmbiente   = this.criarMapaFinal();
          BufferedImage imagemAmbienteMelhorPossivel = melhorSolucaoPossivel.getFotoRegiao();
          
          double porcentagemDePixelsIguais       = this.compararImagens(imagemAmbiente, imagemAmbienteMelhorPossivel);
          System.out.println("Porcentagem Pixels Iguais: " + porcentagemDePixelsIguais);
          
          
          notifyObservers("simulacaoFinalizada");
          System.out.println("Enviou Notificação");
          System.out.println("FIM da execução");
           return true;
      }

      return false;

    }
    
    

    public static void main(String[] args) {

    }   
    
    
    /**
     * Empties all three sets. The target and obstacle sets come from getInstance, so the same
     * objects are emptied for every other holder.
     */
    public void clear(){
    	agentes.removerTodos();
    	alvos.removerTodos();
    	obstaculos.removerTodos();
    }
    
    /**
     * Builds the team map by OR-ing every agent's map pixel by pixel onto a black image the size
     * of the canvas. A pixel therefore ends white if any agent's map has it white; for example
     * 0xFF000000 | 0xFFFFFFFF gives white. Each agent's sensor must be a SensorFotografico, and
     * its map must cover at least the canvas size for getRGB to read it.
     */
    public BufferedImage criarMapaFinal(){
    	
        int heightMapaFinal   = canvas.getImagemAmbiente().getHeight();
        int widthMapaFinal   = canvas.getImagemAmbiente().getWidth();
        
        BufferedImage mapaFinal = new BufferedImage(widthMapaFinal, heightMapaFinal, BufferedImage.TYPE_INT_RGB);
    	
    	int[] pontos_mapaFinal = new int[widthMapaFinal*heightMapaFinal];
        
    	// Loads the new image's pixels, which read as opaque black, so the OR starts from them.
    	mapaFinal.getRGB(0,0,widthMapaFinal, heightMapaFinal, pontos_mapaFinal, 0, widthMapaFinal);
    	
    	int[] pontos_mapaAgente = new int[widthMapaFinal*heightMapaFinal];
    	
    	
    	
    	System.out.println("Construção de mapa de todos os agentes...");
    	
    	Agente agente = null;
    	for(int i=0; i<agentes.getNumAgentes(); i++){
    		agente              = agentes.get(i);
    		BufferedImage fotoDoAgente = ((SensorFotografico) agente.getSensorFitness()).construirMapa();
    		
    		fotoDoAgente.getRGB(0,0,widthMapaFinal, heightMapaFinal, pontos_mapaAgente, 0, widthMapaFinal);
    		
    		// sobrepoe o mapa do agente ao mapa final (OR bit a bit dos pixels)
    		for(int linha = 0;linha < heightMapaFinal; linha++){
    			for(int coluna = 0;coluna < widthMapaFinal; coluna++){
    				int index = linha * widthMapaFinal + coluna;
    				pontos_mapaFinal[index] |= pontos_mapaAgente[index];
    			}
    		}
    	}
    	
    	// Writes the merged pixels back; until now only the array held them.
    	mapaFinal.setRGB(0,0,widthMapaFinal, heightMapaFinal, pontos_mapaFinal, 0, widthMapaFinal);
    	
    	System.out.println("Fim da construção de mapa de todos os agentes...");
    	
    	return mapaFinal;
    }
    
    
    /**
     * Returns the percentage of the reference map's white pixels that are also white in the team
     * map. Only pixels white in the reference are counted, so extra white in the team map never
     * lowers the score. For example, 200 reference-white pixels with 150 matched give 75.0. The
     * size is taken from the team map, so the reference must be at least that large.
     */
    public double compararImagens(BufferedImage mapaFinal,BufferedImage mapaOtimo){
        int height   = mapaFinal.getHeight();
        int width   = mapaFinal.getWidth();
        
    	int[] pontos_mapaFinal = new int[width*height];
        
    	mapaFinal.getRGB(0,0,width, height, pontos_mapaFinal, 0, width);
    	
    	
    	int[] pontos_mapaOtimo = new int[width*height];
        
    	mapaOtimo.getRGB(0,0,width, height, pontos_mapaOtimo, 0, width);
    	

    	
    	int totalPixels = width*height;
    	
    	int totalPixelsIguais = 0;
    	
    	int totalPixelBrancosNaImagemOtima = 0;
    	
    	
    	for(int i=0;i<pontos_mapaFinal.length;i++){
    		Color cor = new Color(pontos_mapaOtimo[i]);
    		Color cor2 = new Color(pontos_mapaFinal[i]);
    		
    		// A pixel counts as white when all three channels are nonzero; for example (255,0,255)
    		// does not count.
    		if ( (cor.getRed() != 0)  && (cor.getGreen() != 0)  && (cor.getBlue() != 0)) {
            	totalPixelBrancosNaImagemOtima = totalPixelBrancosNaImagemOtima + 1;
            	if ((cor2.getRed() != 0 ) && (cor2.getGreen() != 0)  && (cor2.getBlue() != 0)) {
            		totalPixelsIguais = totalPixelsIguais + 1;
            	}
            }
    		
    	}
    	
    	// The count is multiplied by 100 before the division, so the result is a percentage. With
    	// no white pixels in the reference, the floating-point division gives NaN, and NaN fails
    	// the threshold test.
    	double porcentagemDePixelsIguais = (double) (totalPixelsIguais * 100) / totalPixelBrancosNaImagemOtima;
    	
        

        System.out.println(stringResultados);
        
        return porcentagemDePixelsIguais;
    	
    }
    
    




    public ConjuntoDeAgentes getAgentes() {
        return agentes;
    }

    /**
     * Replaces the agent set that every routine iterates.
     */
    public void setAgentes(ConjuntoDeAgentes equipe) {
        this.agentes = equipe;
    }

    public ConjuntoDeAlvos getAlvos() {
        return alvos;
    }

    public void setAlvos(ConjuntoDeAlvos alvos) {
        this.alvos = alvos;
    }

    public ConjuntoDeObstaculos getObstaculos() {
        return obstaculos;
    }

    public void setObstaculos(ConjuntoDeObstaculos obstaculos) {
        this.obstaculos = obstaculos;
    }

    public Solucao getMelhorSolucaoPossivel() {
        return melhorSolucaoPossivel;
    }

    public void setMelhorSolucaoPossivel(Solucao best) {
        this.melhorSolucaoPossivel = best;
    }

    

    public int getLimiteMaxCoordX() {
        return limiteMaxCoordX;
    }

    /**
     * Changes the bound that moves are checked against and that random placement draws from.
     */
    public void setLimiteMaxCoordX(int limiteMaxCoordX) {
        this.limiteMaxCoordX = limiteMaxCoordX;
    }

    public int getLimiteMaxCoordY() {
        return limiteMaxCoordY;
    }

    public void setLimiteMaxCoordY(int limiteMaxCoordY) {
        this.limiteMaxCoordY = limiteMaxCoordY;
    }

    public int getCicloAtual() {
        return cicloAtual;
    }

    /**
     * The coverage stop fires only when this value equals cicloGatilho, and the limit stop fires
     * once it reaches numMaxCiclos.
     */
    public void setCicloAtual(int cicloAtual) {
        this.cicloAtual = cicloAtual;
    }

	/**
	 * Returns the live array, so changes to it alter every later agent move.
	 */
	public double [] getVeloCorrentezaPolar() {
		return veloCorrentezaPolar;
	}

	public void setVeloCorrentezaCartesiana(double [] veloCorrentezaCartesiana) {
		this.veloCorrentezaCartesiana = veloCorrentezaCartesiana;
	}

	public void setVeloCorrentezaPolar(double [] velocidadeCorrentezaPolar) {
		this.veloCorrentezaPolar = velocidadeCorrentezaPolar;
	}

	public Canvas getCanvas() {
		return canvas;
	}

	public void setCanvas(Canvas canvas) {
		this.canvas = canvas;
	}

	public boolean isExecucaoFinalizada() {
		return execucaoFinalizada;
	}

	public void setExecucaoFinalizada(boolean execucaoFinalizada) {
		this.execucaoFinalizada = execucaoFinalizada;
	}

	public int getNumMaxCiclos() {
		return numMaxCiclos;
	}

	public void setNumMaxCiclos(int numMaxCiclos) {
		this.numMaxCiclos = numMaxCiclos;
	}

	public int getPorcentagemMinimaCompleta() {
		return porcentagemMinimaCompleta;
	}

	public void setPorcentagemMinimaCompleta(int porcentagemMinimaCompleta) {
		this.porcentagemMinimaCompleta = porcentagemMinimaCompleta;
	}

	public int getCicloGatilho() {
		return cicloGatilho;
	}

	/**
	 * Sets the next cycle at which coverage is measured; it must be one that cicloAtual will
	 * exactly reach.
	 */
	public void setCicloGatilho(int cicloGatilho) {
		this.cicloGatilho = cicloGatilho;
	}

	public int getIntervaloGatilho() {
		return intervaloGatilho;
	}

	public void setIntervaloGatilho(int intervaloGatilho) {
		this.intervaloGatilho = intervaloGatilho;
	}

}
