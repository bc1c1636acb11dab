/*
 * Builds GameState fixtures in place: state creates a fully populated empty board, and build adds
 * buildings to it. Tests call state first and then build any number of times. build adds to the
 * cell's own list, so later queries on the same GameState see each building.
 */
package za.co.pellenex.challenge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;

import za.co.pellenex.challenge.entities.Building;
import za.co.pellenex.challenge.entities.CellStateContainer;
import za.co.pellenex.challenge.entities.GameDetails;
import za.co.pellenex.challenge.entities.GameState;
import za.co.pellenex.challenge.entities.Player;
import za.co.pellenex.challenge.enums.BuildingType;
import za.co.pellenex.challenge.enums.PlayerType;

/**
 * Builds a round's state as the engine hands it over: a 16 by 8 map with every cell present, x 0
 * to 7 owned by A, the engine's prices and a round income of 5; the enemy has 100 energy.
 */
public final class TestState {

    public static GameState state(int round, int myEnergy) {
        GameState gameState = new GameState();
        gameState.gameDetails = new GameDetails();
        gameState.gameDetails.round = round;
        gameState.gameDetails.mapWidth = 16;
        gameState.gameDetails.mapHeight = 8;
        gameState.gameDetails.roundIncomeEnergy = 5;
        // The prices make 30 the most expensive building, and 20 is enough only for an energy
        // building.
        gameState.gameDetails.buildingPrices = new EnumMap<>(BuildingType.class);
        gameState.gameDetails.buildingPrices.put(BuildingType.DEFENSE, 30);
        gameState.gameDetails.buildingPrices.put(BuildingType.ATTACK, 30);
        gameState.gameDetails.buildingPrices.put(BuildingType.ENERGY, 20);
        gameState.players = Arrays.asList(player(PlayerType.A, myEnergy), player(PlayerType.B, 100));
        // The map is indexed [y][x], so GameState.getGameMap flattens it as row 0 from x 0 to 15,
        // then row 1, and so on.
        gameState.gameMap = new CellStateContainer[8][16];
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 16; x++) {
                CellStateContainer cell = new CellStateContainer();
                cell.x = x;
                cell.y = y;
                // Columns 0 to 7 belong to A and 8 to 15 to B.
                cell.cellOwner = x < 8 ? PlayerType.A : PlayerType.B;
                // Each cell gets empty lists rather than null, so getBuildings().isEmpty() works
                // on every cell.
                cell.buildings = new ArrayList<>();
                cell.missiles = new ArrayList<>();
                gameState.gameMap[y][x] = cell;
            }
        }
        return gameState;
    }

    /**
     * Puts a building of the cell's owner at x,y: attack does 5 damage every 3 turns, energy
     * makes 3 a turn.
     */
    public static void build(GameState gameState, int x, int y, BuildingType buildingType) {
        Building building = new Building();
        building.x = x;
        building.y = y;
        // The owner comes from the cell, so a building at x ≥ 8 belongs to B.
        building.playerType = gameState.gameMap[y][x].cellOwner;
        building.buildingType = buildingType;
        // Defense gets 20 health and the other types 5. A row holding one attack and one energy
        // building therefore totals 10.
        building.health = buildingType == BuildingType.DEFENSE ? 20 : 5;
        // Gives 5 damage every 3 turns, so damagePerTurn() returns 5/3.
        if (buildingType == BuildingType.ATTACK) {
            building.weaponDamage = 5;
            building.weaponCooldownPeriod = 3;
        }
        if (buildingType == BuildingType.ENERGY) {
            building.energyGeneratedPerTurn = 3;
        }
        // Existing buildings are not checked, so calling build twice on a cell stacks two
        // buildings there.
        gameState.gameMap[y][x].buildings.add(building);
    }

    private static Player player(PlayerType playerType, int energy) {
        Player player = new Player();
        player.playerType = playerType;
        player.energy = energy;
        return player;
    }
}
