/*
 * Chooses one build command per round: energy buildings on rounds 0 and 3, and on round 6 a
 * defense building in the row of a randomly chosen enemy energy building. Any other round, an
 * unaffordable building or an enemy with no energy buildings gives an empty command.
 */
package za.co.pellenex.challenge.bot.strategies;

import java.util.List;
import java.util.Random;

import za.co.pellenex.challenge.bot.util.BotUtilMethods;
import za.co.pellenex.challenge.entities.Building;
import za.co.pellenex.challenge.entities.GameState;
import za.co.pellenex.challenge.enums.BuildingType;
import za.co.pellenex.challenge.enums.PlayerType;

public class Defensive {

    private BotUtilMethods utils = new BotUtilMethods();

    public String executeStrat(GameState gameState) {
        String command = "";
        switch (gameState.gameDetails.round) {
            case 0:
            case 3:
                if(utils.canAffordBuilding(BuildingType.ENERGY, gameState)) {
                    command = utils.placeBuildingRandomlyFromBack(BuildingType.ENERGY, gameState);
                }
                break;
            case 6:
                if(utils.canAffordBuilding(BuildingType.DEFENSE, gameState)) {
                    command = randomlyPlaceDefenseBuildingInFrontOfEnemyEnergyBuilding(gameState);
                }
                break;
            default:
                command = "";
                break;
        }

        return command;
    }

    /**
     * Takes the row to defend from one of player B's energy buildings, chosen uniformly at random;
     * with three such buildings, nextInt(3) gives index 0, 1 or 2, and that building's y is handed
     * to placeBuildingInRowFromFront.
     */
    public String randomlyPlaceDefenseBuildingInFrontOfEnemyEnergyBuilding(GameState gameState) {

        List<Building> allBuildingsForPlayer = utils.getAllBuildingsForPlayer(PlayerType.B, value -> value.buildingType ==BuildingType.ENERGY, gameState);

        // This check must come before nextInt, which throws when its bound is zero.
        if (allBuildingsForPlayer.isEmpty()) {
            return "";
        }

        int index = new Random().nextInt(allBuildingsForPlayer.size());

        int enemyYLocation = allBuildingsForPlayer.get(index).getY();

        return utils.placeBuildingInRowFromFront(BuildingType.DEFENSE, enemyYLocation, gameState);



    }
}
