/*
 * Extends the energy-then-attack schedule: energy buildings on rounds 0, 1, 3, 5, 7, 9 and 14, and
 * an attack building on each of rounds 10 to 13. Attack placement prefers rows where the enemy's
 * attack buildings match or outnumber ours, and otherwise falls back to a column scan.
 */
package za.co.pellenex.challenge.bot.strategies;

import za.co.pellenex.challenge.bot.util.BotUtilMethods;
import za.co.pellenex.challenge.bot.util.attack.BotUtilAttack;
import za.co.pellenex.challenge.entities.GameState;
import za.co.pellenex.challenge.enums.BuildingType;

public class SuperAggressive {

    private BotUtilMethods utils = new BotUtilMethods();

    public String executeStrat(GameState gameState) {
        String command = "";
        // Rounds after 14 reach the default and return an empty command, so this schedule only
        // acts during the first fifteen rounds.
        switch (gameState.gameDetails.round) {
            case 0:
            case 1:
            case 3:
            case 5:
            case 7:
            case 9:
            case 14:
                if(utils.canAffordBuilding(BuildingType.ENERGY, gameState)) {
                    command = utils.placeBuildingRandomlyFromBack(BuildingType.ENERGY, gameState);
                }
                break;
            case 10:
            case 11:
            case 12:
            case 13:
                if(utils.canAffordBuilding(BuildingType.ATTACK,gameState)) {
                    command = BotUtilAttack.placeAttackBuildRandomlyFromFrontBehindofDefenseRowAttackingBuilding(gameState, BuildingType.ATTACK);
                }
                break;

            default:
                command = "";
                break;
        }

        return command;
    }

}
