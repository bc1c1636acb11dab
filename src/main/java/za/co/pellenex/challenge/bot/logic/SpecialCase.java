package za.co.pellenex.challenge.bot.logic;

import java.util.Random;
import java.util.function.Predicate;

import za.co.pellenex.challenge.bot.util.UltimateUtil;
import za.co.pellenex.challenge.bot.util.info.BotUtilBuildingInfo;
import za.co.pellenex.challenge.entities.Building;
import za.co.pellenex.challenge.entities.GameState;
import za.co.pellenex.challenge.enums.BuildingType;
import za.co.pellenex.challenge.enums.PlayerType;

public class SpecialCase {

    private final Random randomAttackOrDefense;
    private final UltimateUtil util;
    private final Integer randomInt;

    public SpecialCase(UltimateUtil ultimateUtil, Integer randomInt) {
        this.util = ultimateUtil;
        // A fixed seed of 0 means a drawn randomInt is the same on every construction.
        this.randomAttackOrDefense = new Random(0);
        if(randomInt == null){
            this.randomInt = randomAttackOrDefense.nextInt(100);
        }else{
            this.randomInt = randomInt;
        }

    }

    public String ifAllElseFailsAttackOrDefendOnChance(String command, GameState gameState) {
        // The message prints on every call, even when a command was already chosen.
        System.out.println("I DON'T LIKE THAT IT CAME TO THIS!!!");
        if(command.equals("")) {
            if(this.util.method.getEnergy(this.util.ME, gameState) >= this.util.method.getMostExpensiveBuildingPrice(gameState)){

                // A drawn value lies in 0..99, so 36 of 100 values try defense first. For example,
                // 20 tries defense and then attack, while 50 tries attack only.
                if (randomInt <= 35) {
                    command = this.util.defendLogic.createDefenseBuildingInFrontOfEnemyAttackBuildingAtTheFront(command, gameState);
                }
                if(command.isEmpty()) {
                    command = this.util.attackLogic.ifAllElseFailAttack(gameState);
                }
            }
        }

        return command;
    }

    public String specialCaseWhenYouNeedToDoSomething(String command, GameState gameState) throws Exception{
        // Gather returns a non-empty command unchanged, so only an empty command can gain an
        // energy building here.
        command = this.util.gatherLogic.createEnergyBuildingWhereEnemyIsNotAttackingInThatRow(command, 30, gameState);
        if(!command.isEmpty()){
            // The command is read as x,y,...: the first two parts go through Integer.valueOf,
            // which throws NumberFormatException on non-numeric text.
            String[] split = command.split(",");
            boolean isCellEmpty = this.util.method.isCellEmpty(Integer.valueOf(split[0]), Integer.valueOf(split[1]), gameState);
            // An occupied cell is only reported; the command is still returned.
            if(!isCellEmpty){
                System.out.println("HOW THE FUCK DID THIS HAPPEN?");
            }
        }else{
            command = ifCommandIsEmptyBuildEnergyAlways(gameState);
        }
        return command;
    }

    /**
     * Returns "" when my per-turn energy exceeds the enemy's or is 40 or more. Otherwise it
     * returns a placement in the first row with no enemy attack and none of my energy buildings.
     * If that row is unaffordable or no row matches, it throws, and the exception propagates out
     * of Bot.run.
     */
    public String ifCommandIsEmptyBuildEnergyAlways(GameState gameState) throws Exception{
        int energyGeneratedPerTurn = this.util.energy.getEnergyGeneratedPerTurn(gameState, PlayerType.A);
        int enemyEnergyPerTurn = this.util.energy.getEnergyGeneratedPerTurn(gameState, PlayerType.B);
        if (energyGeneratedPerTurn <= enemyEnergyPerTurn) {
            if (energyGeneratedPerTurn < 40) {
                for (int i = 0; i < gameState.gameDetails.mapHeight; i++) {
                    int enemyAttackOnRow = this.util.method.getAllBuildingsForPlayer(PlayerType.B, isAttackingBuilding(), i, gameState).size();
                    int myEnergyOnRow = this.util.method.getAllBuildingsForPlayer(PlayerType.A, isEnergyBuilding(), i, gameState).size();

                    if (enemyAttackOnRow == 0) {
                        if (myEnergyOnRow == 0) {
                            if (this.util.method.canAffordBuilding(BuildingType.ENERGY, gameState)) {
                               return this.util.method.placeBuildingInRowFromBack(BuildingType.ENERGY, i, gameState);
                            }
                            break;
                        }

                    }
                }
                throw new Exception("Nothing happened WHY DID THIS HAPPEN!");
            }
        }
        return "";
    }

    private Predicate<Building> isEnergyBuilding() {
        return BotUtilBuildingInfo.isBuildingType(BuildingType.ENERGY);
    }

    private Predicate<Building> isAttackingBuilding() {
        return BotUtilBuildingInfo.isBuildingType(BuildingType.ATTACK);
    }
}
