/*
 * Produces attack-building commands by choosing a free cell, either by scanning columns or by
 * targeting rows where the enemy has attack buildings. Every method is static and returns either a
 * command from BotUtilMethods.buildCommand or the empty string when no cell qualifies. When
 * several cells qualify, one is picked with a new Random, so repeated calls on the same state can
 * return different cells. If no row qualifies, the row-targeting method falls back to the column
 * scan.
 */
package za.co.pellenex.challenge.bot.util.attack;

import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import za.co.pellenex.challenge.bot.util.BotUtilMethods;
import za.co.pellenex.challenge.bot.util.info.BotUtilBuildingInfo;
import za.co.pellenex.challenge.entities.Building;
import za.co.pellenex.challenge.entities.CellStateContainer;
import za.co.pellenex.challenge.entities.GameState;
import za.co.pellenex.challenge.enums.BuildingType;
import za.co.pellenex.challenge.enums.PlayerType;

public class BotUtilAttack {

    private static final PlayerType ENEMY = PlayerType.B;
    private static final PlayerType ME = PlayerType.A;

/**
 * Scans columns from 1 up to, but not including, mapWidth / 2, and returns a random free cell from
 * the first column that has one. With mapWidth 16 this covers columns 1 through 7, so column 0 is
 * never used.
 */
public static  String placeAttackBuildRandomlyFromBackInfrontOfEnergyRow(GameState gameState, BuildingType buildingType) {
        for(int i = 1; i < gameState.gameDetails.mapWidth / 2; i++) {
        List<CellStateContainer> listOfFreeCells = getListOfEmptyCellsForColumn(i, gameState);

        if(!listOfFreeCells.isEmpty()) {
        CellStateContainer pickedCell = listOfFreeCells.get(new Random().nextInt(listOfFreeCells.size()));

        return BotUtilMethods.buildCommand(pickedCell.x, pickedCell.y, buildingType);

        }
        }

        return "";
        }

/**
 * Scans from column mapWidth / 2 - 2 down to 0 and returns a random free cell from the first
 * column that has one. With mapWidth 16 the scan starts at column 6, so column 7 is never used.
 */
public static String placeAttackBuildRandomlyFromFrontBehindofDefenseRow(GameState gameState) {

        for(int i = (gameState.gameDetails.mapWidth/2) - 2; i >= 0; i--) {
                List<CellStateContainer> listOfFreeCells = getListOfEmptyCellsForColumn(i, gameState);

                if(!listOfFreeCells.isEmpty()) {
                    CellStateContainer pickedCell = listOfFreeCells.get(new Random().nextInt(listOfFreeCells.size()));

                    return BotUtilMethods.buildCommand(pickedCell.x, pickedCell.y, BuildingType.ATTACK);

                }
            }

        return "";

        }

    public static String placeBuildingBehindofDefenseRow(BuildingType buildingType, GameState gameState, int y) {



        List<CellStateContainer> listOfFreeCells = new BotUtilMethods().getListOfEmptyCellsForColumnY(y, ME, gameState);


        // Drops cells at x 7, then keeps the largest remaining x. For example, free x values 2, 5
        // and 7 give x 5.
        List<CellStateContainer> collect = listOfFreeCells.stream().filter(cell -> cell.x != 7).collect(Collectors.toList());

        if(!collect.isEmpty()) {
            int highestX = 0;

            for (CellStateContainer cellStateContainer: collect) {
                if(highestX < cellStateContainer.x) {
                    highestX = cellStateContainer.x;
                }
            }

            return BotUtilMethods.buildCommand(highestX, y, buildingType);

        }

        return "";

    }

        /**
         * Picks a random occupied enemy cell and returns a random free cell of player A in that
         * same row. If that row has no free cell, the empty command is returned without trying
         * another enemy cell.
         */
        public static String placeAttackBuildRandomlyFromFrontBehindofDefenseRowInFrontOfEnemyEnergy(GameState gameState, BuildingType buildingType) {

            for(int i = (gameState.gameDetails.mapWidth/2) - 2; i >= 0; i--) {
                List<CellStateContainer> listOfEnemyFilledCells = getListOfFilledCellsForEnemy(gameState);

                if(!listOfEnemyFilledCells.isEmpty()) {
                    CellStateContainer pickedCell = listOfEnemyFilledCells.get(new Random().nextInt(listOfEnemyFilledCells.size()));

                    List<CellStateContainer> listOfEmptyCellsForColumn = new BotUtilMethods().getListOfEmptyCellsForColumn(PlayerType.A, pickedCell.y, gameState);
                    if(listOfEmptyCellsForColumn.isEmpty()) {
                        return "";
                    }
                    pickedCell = listOfEmptyCellsForColumn.get(new Random().nextInt(listOfEmptyCellsForColumn.size()));

                    return BotUtilMethods.buildCommand(pickedCell.x, pickedCell.y, buildingType);

                }
            }

            return "";

        }

    private static List<CellStateContainer> getListOfEmptyCellsForColumn(int i, GameState gameState) {
        return new BotUtilMethods().getListOfEmptyCellsForColumn(i, gameState);
    }

    private static List<CellStateContainer> getListOfFilledCellsForEnemy(GameState gameState) {
        return new BotUtilMethods().getListOfFilledCellsForEnemy(gameState);
    }

    /**
     * Targets the first row, going from the highest y down, where the enemy has at least one
     * attack building and at least as many as we do. For example, enemy 2 against our 2 qualifies,
     * but enemy 1 against our 2 does not.
     */
    public static String placeAttackBuildRandomlyFromFrontBehindofDefenseRowAttackingBuilding(GameState gameState, BuildingType buildingType) {
        String command = "";

        Predicate<Building> isAttackBuilding = BotUtilBuildingInfo.isBuildingType(BuildingType.ATTACK);

        BotUtilMethods botUtilMethods = new BotUtilMethods();

        // Walks every row, from the last (mapHeight - 1) down to 0.
        for(int y = gameState.gameDetails.mapHeight - 1; y >= 0; y--) {


            List<Building> listOfEnemyAttackBuildings = botUtilMethods.getAllBuildingsForPlayer(ENEMY, isAttackBuilding, y, gameState);
            int enemyAttackRow = listOfEnemyAttackBuildings.size();

            int myAttackRow = botUtilMethods.getAllBuildingsForPlayer(ME, isAttackBuilding, y, gameState).size();

            if (enemyAttackRow > 0 && enemyAttackRow >= myAttackRow) {
                List<CellStateContainer> listOfEmptyCellsForMe = botUtilMethods.getListOfEmptyCellsForColumnY(y, ME, gameState);

                // A qualifying row is used only if we have a free cell in it; otherwise the walk
                // goes on to lower rows.
                if (!listOfEmptyCellsForMe.isEmpty()) {
                    // This can still return empty when the row's only free cells are at x 7. The
                    // loop stops here anyway, and the check below then falls back to the column
                    // scan.
                    command = placeBuildingBehindofDefenseRow(BuildingType.ATTACK,gameState ,y);
                    break;
                }
            }
        }

        // Covers both the case where no row qualified and the case where the targeted placement
        // returned nothing.
        if(command.isEmpty()) {
            command = placeAttackBuildRandomlyFromFrontBehindofDefenseRow(gameState);
        }

        return command;
    }
}
