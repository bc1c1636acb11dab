/*
 * Collects one player's buildings that pass a predicate, for a single row or for every row, and
 * sums the health and damage per turn of such a list.
 */
package za.co.pellenex.challenge.bot.util.value;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import za.co.pellenex.challenge.entities.Building;
import za.co.pellenex.challenge.entities.GameState;
import za.co.pellenex.challenge.enums.PlayerType;

public class BotRowValueUtil {

    public List<Building> getAllBuildingInRowYForCertainPlayer(PlayerType playerType, Predicate<Building> buildingType, int y, GameState gameState) {

        // This keeps only the cells that the player owns in row y, flattens their buildings, and
        // then applies the predicate.
        return gameState.getGameMap().stream().filter(c -> c.cellOwner == playerType && c.y ==
                y).flatMap(c -> c.getBuildings().stream()).filter(buildingType).collect(Collectors.toList());
    }


    /**
     * The map holds a key for every row up to mapHeight-1, so rows without matching buildings map
     * to an empty list. The game map is scanned once per row.
     */
    public Map<Integer, List<Building>> getAllBuildingForCertainPlayer(PlayerType playerType, Predicate<Building> buildingType, GameState gameState) {

        Map<Integer, List<Building>> allRows = new HashMap<>();
        for (int i = 0; i < gameState.gameDetails.mapHeight; i++) {
            int finalI = i;

            List<Building> collect = gameState.getGameMap().stream().filter(c -> c.cellOwner == playerType && c.y ==
                    finalI).flatMap(c -> c.getBuildings().stream()).filter(buildingType).collect(Collectors.toList());

            allRows.put(i, collect);

        }

        return allRows;
    }


    public int getTotalHpOfBuildingInRow(List<Building> buildingList) {
        // The sum is 0 for an empty list.
        return buildingList.stream().map(Building::getHealth).mapToInt(Integer::intValue).sum();
    }

    public double getTotalDpsOfBuildingInRow(List<Building> buildingList) {
        // The sum is 0.0 for an empty list.
        return buildingList.stream().map(Building::damagePerTurn).mapToDouble(Double::doubleValue).sum();
    }


}
