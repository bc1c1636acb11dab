/*
 * Chooses defensive moves, returning a command string or "". defaultDefenseStrategy scores every
 * row's danger and takes the highest-scoring row. If the enemy has no defense building in that
 * row, it tries an attack there instead. If that yields nothing, it falls back to
 * createDefenseBuildingInFrontOfEnemyAttackBuildingAtTheFront, which places defense against enemy
 * attack buildings in two passes.
 */
package za.co.pellenex.challenge.bot.logic;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import za.co.pellenex.challenge.bot.util.UltimateUtil;
import za.co.pellenex.challenge.bot.util.info.BotUtilBuildingInfo;
import za.co.pellenex.challenge.entities.Building;
import za.co.pellenex.challenge.entities.CellStateContainer;
import za.co.pellenex.challenge.entities.GameState;
import za.co.pellenex.challenge.enums.BuildingType;

public class Defend {

    private final UltimateUtil util;

    public Defend(UltimateUtil ultimateUtil) {
        this.util = ultimateUtil;
    }

    public String createDefenseBuildingInFrontOfEnemyAttackBuildingAtTheFront(String command, GameState gameState) {

        for (int i = 0; i < gameState.gameDetails.mapHeight; i++) {
            int enemyAttackOnRow = this.util.method.getAllBuildingsForPlayer(this.util.ENEMY, isAttackingBuilding(), i, gameState).size();
            int myDefenseOnRow = this.util.method.getAllBuildingsForPlayer(this.util.ME, isDefenseBuilding(), i, gameState).size();

            if (enemyAttackOnRow > 0) {
                if (myDefenseOnRow == 0) {
                    if (this.util.method.canAffordBuilding(BuildingType.DEFENSE, gameState)) {
                        command = this.util.method.placeBuildingInRowFromFront(BuildingType.DEFENSE, i, gameState);
                    } else {
                        // The break below ends the pass at the first matching row even when
                        // unaffordable, leaving "" so the second pass runs.
                        command = "";
                    }
                    break;
                }
            }
        }
        if (command.isEmpty()) {
            for (int i = 0; i < gameState.gameDetails.mapHeight; i++) {
                int enemyAttackOnRow = this.util.method.getAllBuildingsForPlayer(this.util.ENEMY, isAttackingBuilding(), i, gameState).size();
                int myDefenseOnRow = this.util.method.getAllBuildingsForPlayer(this.util.ME, isDefenseBuilding(), i, gameState).size();
                int myAttackOnRow = this.util.method.getAllBuildingsForPlayer(this.util.ME, isAttackingBuilding(), i, gameState).size();
                if (enemyAttackOnRow > 2) {
                    if (myDefenseOnRow < 2) {
                        if (myAttackOnRow < enemyAttackOnRow) {
                            if (this.util.method.canAffordBuilding(BuildingType.DEFENSE, gameState)) {
                                command = this.util.method.placeBuildingInRowFromFront(BuildingType.DEFENSE, i, gameState);
                            } else {
                                command = "";
                            }
                            break;
                        }
                    }
                }
            }
        }
        return command;
    }

    public String defaultDefenseStrategy(String command, GameState gameState) {
        // Maps row index to danger score, one entry per row from 0 to mapHeight - 1.
        Map<Integer, Integer> rowDangerValue = new HashMap<>();

        for (int i = 0; i < gameState.gameDetails.mapHeight; i++) {
            int enemyAttackOnRow = this.util.method.getAllBuildingsForPlayer(this.util.ENEMY, isAttackingBuilding(), i, gameState).size();
            int enemyDefenseOnRow = this.util.method.getAllBuildingsForPlayer(this.util.ENEMY, isDefenseBuilding(), i, gameState).size();
            int myDefenseOnRow = this.util.method.getAllBuildingsForPlayer(this.util.ME, isDefenseBuilding(), i, gameState).size();

            int howDangerousIsThisRow = calculateHowDangerousRowIs(enemyAttackOnRow,enemyDefenseOnRow,myDefenseOnRow);

            rowDangerValue.put(i, howDangerousIsThisRow);
        }

        int rowChosen = getHighestDangerRow(rowDangerValue);
        List<CellStateContainer> listOfFilledCellsForColumnY = this.util.method
                .getListOfFilledCellsForColumnY(rowChosen, this.util.ENEMY, gameState);

        // Only the first building in each filled enemy cell is checked for being a defense
        // building.
        boolean defenseBuildingExist = listOfFilledCellsForColumnY.stream()
                .anyMatch(cellStateContainer -> cellStateContainer.getBuildings().get(0).buildingType == BuildingType.DEFENSE);
        if (!defenseBuildingExist) {
           // This replaces any incoming command. If the attack is unaffordable it returns "", and
           // the defense fallback below still runs.
           command = new Attack(this.util).ifAllElseFailAttack(gameState);
        }

        if(command.isEmpty()){
            command = createDefenseBuildingInFrontOfEnemyAttackBuildingAtTheFront(command, gameState);
        }
        return command;
    }

    private int calculateHowDangerousRowIs(int enemyAttackOnRow, int enemyDefenseOnRow, int myDefenseOnRow) {
        int howDangerousIsThisRow = 0;

        if (myDefenseOnRow == 0) {
            howDangerousIsThisRow++;
        }
        if (enemyDefenseOnRow > 0) {
            if (enemyAttackOnRow > 0) {
                howDangerousIsThisRow++;
            }
        }
        if (enemyDefenseOnRow > 1) {
            if (enemyAttackOnRow > 0) {
                howDangerousIsThisRow++;
                howDangerousIsThisRow++;
            }
        }
        if (enemyAttackOnRow > 0) {
            howDangerousIsThisRow++;
        }
        if (enemyAttackOnRow > 1) {
            howDangerousIsThisRow++;
        }
        if (enemyAttackOnRow > 2) {
            howDangerousIsThisRow++;
            howDangerousIsThisRow++;
        }
        if (enemyAttackOnRow > 3) {
            howDangerousIsThisRow++;
            howDangerousIsThisRow++;
        }
        if (enemyAttackOnRow > 2) {
            if (myDefenseOnRow <= 2) {
                howDangerousIsThisRow++;
                howDangerousIsThisRow++;
                howDangerousIsThisRow++;
            }
        }
        return howDangerousIsThisRow;
    }

    private Predicate<Building> isDefenseBuilding() {
        return BotUtilBuildingInfo.isBuildingType(BuildingType.DEFENSE);
    }

    private Predicate<Building> isAttackingBuilding() {
        return BotUtilBuildingInfo.isBuildingType(BuildingType.ATTACK);
    }

    /**
     * The strict comparison keeps the first entry seen among equal scores, in the map's iteration
     * order. If every score is 0, row 0 is returned.
     */
    public int getHighestDangerRow(Map<Integer, Integer> rowDangerValue) {
        int highestValue = 0;
        int whichRowToChoose = 0;

        for (Map.Entry<Integer, Integer> entry : rowDangerValue.entrySet()) {
            if (highestValue < entry.getValue()) {
                highestValue = entry.getValue();
                whichRowToChoose = entry.getKey();
            }
        }
        return whichRowToChoose;
    }


}
