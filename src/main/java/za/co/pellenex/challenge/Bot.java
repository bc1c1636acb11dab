/*
 * Bot picks one command string per turn. The constructor builds a shared UltimateUtil and the
 * Defend, Gather and Attack logics, registers them with the util, and then builds a SpecialCase.
 * run() prints energy stats and, before round 15, returns SuperAggressive's command. From round 15
 * on, it passes the command through five steps: defend, gather, attack and two special-case steps.
 * run(GameState, Integer) swaps in new state and a new SpecialCase before delegating to run().
 */
package za.co.pellenex.challenge;

import za.co.pellenex.challenge.bot.info.PrintGameStats;
import za.co.pellenex.challenge.bot.logic.Attack;
import za.co.pellenex.challenge.bot.logic.Defend;
import za.co.pellenex.challenge.bot.logic.Gather;
import za.co.pellenex.challenge.bot.logic.SpecialCase;
import za.co.pellenex.challenge.bot.strategies.SuperAggressive;
import za.co.pellenex.challenge.bot.util.UltimateUtil;
import za.co.pellenex.challenge.entities.GameState;

public class Bot {

    public static final Integer ATTACK = 99;
    public static final Integer DEFENSE = 1;

    private final Defend defendLogic;
    private final Gather gatherLogic;
    private final Attack attackLogic;
    private SpecialCase specialCaseLogic;
    private final UltimateUtil ultimateUtil;

    private GameState gameState;
    private Integer randomInt;

    public Bot(GameState gameState) {
        this.gameState = gameState;
        this.ultimateUtil = new UltimateUtil();

        this.defendLogic = new Defend(ultimateUtil);
        this.gatherLogic = new Gather(ultimateUtil);
        this.attackLogic = new Attack(ultimateUtil);

        // SpecialCase reaches the defend, gather and attack logics through the util, so they are
        // registered here before it is built.
        ultimateUtil.setupLogics(this.defendLogic, this.gatherLogic, this.attackLogic);

        // randomInt is still null here, so SpecialCase draws its own value from a Random seeded
        // with 0 until run(GameState, Integer) hands it one.
        this.specialCaseLogic = new SpecialCase(ultimateUtil, this.randomInt);
    }

    public String run() throws Exception {
        String command = "";
        new PrintGameStats().printEnergyStats(gameState);
        // Rounds below 15 return straight away, so none of the steps below run in those rounds.
        if(this.gameState.gameDetails.round < 15){
            return new SuperAggressive().executeStrat(gameState);
        }
        // Each step receives the command built so far. Gather, passiveAttack and the chance step
        // only fill it when it is still empty, so earlier steps take priority.
        command = this.defendLogic.defaultDefenseStrategy(command, gameState);
        command = this.gatherLogic.createEnergyBuildingWhereEnemyIsNotAttackingInThatRow(command, 23, gameState);
        command = this.attackLogic.passiveAttack(command, gameState);
        command = this.specialCaseLogic.ifAllElseFailsAttackOrDefendOnChance(command, gameState);
        command = this.specialCaseLogic.specialCaseWhenYouNeedToDoSomething(command, gameState);

        return command;
    }

    public String run(GameState gameState, Integer randomInt) throws Exception{
        this.gameState = gameState;
        this.randomInt = randomInt;
        // SpecialCase keeps randomInt in a final field, so a new one is built to carry this turn's
        // value.
        this.specialCaseLogic = new SpecialCase(this.ultimateUtil, this.randomInt);
        return run();
    }


}
