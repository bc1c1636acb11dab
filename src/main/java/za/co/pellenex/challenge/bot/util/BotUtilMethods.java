/*
 * Answers board queries and builds placement commands for player A. Every cell query filters the
 * list returned by gameState.getGameMap(), which is rebuilt from the row arrays on each call, so
 * each query walks the whole map. A placement method picks one empty cell and turns it into an
 * "x,y,type" string through buildCommand, or returns "" when there is no empty cell. Building
 * lookups by row are passed on to BotRowValueUtil. The only state held is that helper and a Random
 * used for random picks.
 */
package za.co.pellenex.challenge.bot.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import za.co.pellenex.challenge.bot.util.value.BotRowValueUtil;
import za.co.pellenex.challenge.entities.Building;
import za.co.pellenex.challenge.entities.CellStateContainer;
import za.co.pellenex.challenge.entities.GameState;
import za.co.pellenex.challenge.enums.BuildingType;
import za.co.pellenex.challenge.enums.PlayerType;

/**
 * Board helper for player A: our half is x < mapWidth / 2 and its front is the highest x. Each
 * placement returns "" when there is nothing to place, so callers can chain on isEmpty().
 */
public class BotUtilMethods {

    /**
     * Every query that uses ME sees only A-owned cells, so the placement methods never pick a cell
     * in B's half.
     */
    private static final PlayerType ME = PlayerType.A;
    private static final PlayerType ENEMY = PlayerType.B;

    private final BotRowValueUtil rowValue = new BotRowValueUtil();
    /**
     * The Random is unseeded, so random placements can differ between runs, and tests match their
     * results with a pattern.
     */
    private final Random random = new Random();

    /**
     * For example, (7, 3, DEFENSE) gives "7,3,0", because DEFENSE carries the number 0.
     */
    public static String buildCommand(int x, int y, BuildingType buildingType) {
        return x + "," + y + "," + buildingType.getType();
    }

    /**
     * Returns the energy of the first player of this type; if no player matches, get() throws
     * NoSuchElementException.
     */
    public int getEnergy(PlayerType playerType, GameState gameState) {
        return gameState.getPlayers().stream().filter(player -> player.playerType == playerType)
                .findFirst().get().energy;
    }

    /**
     * Uses >=, so exactly the price is enough: 30 energy affords a 30-cost ATTACK and 29 does not.
     * A type missing from the price map makes the unboxing throw a NullPointerException.
     */
    public boolean canAffordBuilding(BuildingType buildingType, GameState gameState) {
        return getEnergy(ME, gameState) >= gameState.gameDetails.buildingPrices.get(buildingType);
    }

    /**
     * Collections.max throws NoSuchElementException when the price map is empty.
     */
    public int getMostExpensiveBuildingPrice(GameState gameState) {
        return Collections.max(gameState.gameDetails.buildingPrices.values());
    }

    public List<Building> getAllBuildingsForPlayer(PlayerType playerType, Predicate<Building> filter, int y, GameState gameState) {
        return this.rowValue.getAllBuildingInRowYForCertainPlayer(playerType, filter, y, gameState);
    }

    /**
     * Flattens the per-row map into one list, in the map's iteration order.
     */
    public List<Building> getAllBuildingsForPlayer(PlayerType playerType, Predicate<Building> filter, GameState gameState) {
        return this.rowValue.getAllBuildingForCertainPlayer(playerType, filter, gameState).values().stream()
                .flatMap(List::stream).collect(Collectors.toList());
    }

    /**
     * Matches cells with this y, so the result is one row of the player's cells. It needs a
     * non-null buildings list on every cell.
     */
    public List<CellStateContainer> getListOfEmptyCellsForColumnY(int y, PlayerType playerType, GameState gameState) {
        return getCells(gameState, c -> c.cellOwner == playerType && c.y == y && c.getBuildings().isEmpty());
    }

    public List<CellStateContainer> getListOfEmptyCellsForColumn(PlayerType playerType, int y, GameState gameState) {
        return getListOfEmptyCellsForColumnY(y, playerType, gameState);
    }

    /**
     * Filters on x with no owner check, so it returns empty cells of either player in column x.
     */
    public List<CellStateContainer> getListOfEmptyCellsForColumn(int x, GameState gameState) {
        return getCells(gameState, c -> c.x == x && c.getBuildings().isEmpty());
    }

    public List<CellStateContainer> getListOfFilledCellsForColumnY(int y, PlayerType playerType, GameState gameState) {
        return getCells(gameState, c -> c.cellOwner == playerType && c.y == y && !c.getBuildings().isEmpty());
    }

    public List<CellStateContainer> getListOfFilledCellsForEnemy(GameState gameState) {
        return getCells(gameState, c -> c.cellOwner == ENEMY && !c.getBuildings().isEmpty());
    }

    /**
     * Returns false both for an occupied cell and for coordinates that lie outside the map.
     */
    public boolean isCellEmpty(int x, int y, GameState gameState) {
        return !getCells(gameState, c -> c.x == x && c.y == y && c.getBuildings().isEmpty()).isEmpty();
    }

    /**
     * Takes the empty cell with the highest x in A's row. On a 16-wide map with 7,y free, this
     * gives "7,y,type"; a full row gives "".
     */
    public String placeBuildingInRowFromFront(BuildingType buildingType, int y, GameState gameState) {
        return getListOfEmptyCellsForColumnY(y, ME, gameState).stream().max(Comparator.comparingInt(c -> c.x))
                .map(c -> buildCommand(c.x, c.y, buildingType)).orElse("");
    }

    /**
     * Takes the lowest x instead, so the building goes as far back as the row allows.
     */
    public String placeBuildingInRowFromBack(BuildingType buildingType, int y, GameState gameState) {
        return getListOfEmptyCellsForColumnY(y, ME, gameState).stream().min(Comparator.comparingInt(c -> c.x))
                .map(c -> buildCommand(c.x, c.y, buildingType)).orElse("");
    }

    /**
     * The first column of my half, from column 0 toward the front, with an empty cell, and a
     * random empty cell of it.
     */
    public String placeBuildingRandomlyFromBack(BuildingType buildingType, GameState gameState) {
        // Columns 0 to mapWidth/2 - 1 (0 to 7 on a 16-wide map) are tried in order, and findFirst
        // stops at the first column with any empty cell. A random empty cell of that column is
        // then chosen, so an empty board gives "0,r,type" with r from 0 to 7.
        return IntStream.range(0, gameState.gameDetails.mapWidth / 2)
                .mapToObj(x -> getListOfEmptyCellsForColumn(x, gameState)).filter(cells -> !cells.isEmpty())
                .findFirst().map(cells -> cells.get(this.random.nextInt(cells.size())))
                .map(c -> buildCommand(c.x, c.y, buildingType)).orElse("");
    }

    /**
     * Each call flattens the map again and collects a new list.
     */
    private List<CellStateContainer> getCells(GameState gameState, Predicate<CellStateContainer> filter) {
        return gameState.getGameMap().stream().filter(filter).collect(Collectors.toList());
    }
}
