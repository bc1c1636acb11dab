/*
 * Chooses one build command per round from a fixed schedule: energy buildings on rounds 0, 1, 3,
 * 5, 7 and 9, and one attack building on round 10.
 */
package za.co.pellenex.challenge.bot.strategies;

import za.co.pellenex.challenge.bot.util.BotUtilMethods;
import za.co.pellenex.challenge.bot.util.attack.BotUtilAttack;
import za.co.pellenex.challenge.entities.GameState;
import za.co.pellenex.challenge.enums.BuildingType;

public class Aggressive {

    private BotUtilMethods utils = new BotUtilMethods();

    public String executeStrat(GameState gameState) {
        String command = "";
        // Unlisted rounds, and listed rounds where the building cannot be afforded, both leave the
        // command as the empty string, which is what gets returned.
        switch (gameState.gameDetails.round) {
            case 0:
            case 1:
            case 3:
            case 5:
            case 7:
            case 9:
                if(utils.canAffordBuilding(BuildingType.ENERGY, gameState)) {
                    command = utils.placeBuildingRandomlyFromBack(BuildingType.ENERGY, gameState);
                }
                break;
            case 10:
                if(utils.canAffordBuilding(BuildingType.ATTACK,gameState)) {
                    command = BotUtilAttack.placeAttackBuildRandomlyFromFrontBehindofDefenseRow(gameState);
                }
                break;

            default:
                command = "";
                break;
        }

        return command;
    }

}
