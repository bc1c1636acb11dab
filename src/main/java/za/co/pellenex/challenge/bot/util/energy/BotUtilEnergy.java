/*
 * Computes a player's energy income per turn: the sum of energyGeneratedPerTurn over that player's
 * energy buildings, plus the game's roundIncomeEnergy. For example, three buildings making 3 each,
 * with a round income of 5, give 14.
 */
package za.co.pellenex.challenge.bot.util.energy;

import java.util.List;

import za.co.pellenex.challenge.bot.util.BotUtilMethods;
import za.co.pellenex.challenge.entities.Building;
import za.co.pellenex.challenge.entities.GameState;
import za.co.pellenex.challenge.enums.BuildingType;
import za.co.pellenex.challenge.enums.PlayerType;

public class BotUtilEnergy {
   public int getEnergyGeneratedPerTurn(GameState gameState, PlayerType playerType) {
        List<Building> allEnergyBuildings = new BotUtilMethods().getAllBuildingsForPlayer(playerType,
                (building) -> building.buildingType == BuildingType.ENERGY, gameState);

       int total = 0;
       for(Building building : allEnergyBuildings) {
           total += building.energyGeneratedPerTurn;
        }

       total += gameState.gameDetails.roundIncomeEnergy;

       return total;
    }
}
