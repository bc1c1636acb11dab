/*
 * Places an energy building from the back of a row, only when the command is still empty. A second
 * condition is that my per-turn energy is no more than the enemy's and below
 * happyEnergyPerTurnRange. Bot passes 23 and SpecialCase passes 30. The first pass looks for rows
 * with no enemy attack and none of my energy buildings. The second pass looks for such rows with
 * exactly one of my energy buildings.
 */
package za.co.pellenex.challenge.bot.logic;

import java.util.function.Predicate;

import za.co.pellenex.challenge.bot.util.UltimateUtil;
import za.co.pellenex.challenge.bot.util.info.BotUtilBuildingInfo;
import za.co.pellenex.challenge.entities.Building;
import za.co.pellenex.challenge.entities.GameState;
import za.co.pellenex.challenge.enums.BuildingType;
import za.co.pellenex.challenge.enums.PlayerType;

public class Gather {

    private final UltimateUtil util;

    public Gather(UltimateUtil ultimateUtil) {
        this.util = ultimateUtil;
    }

    public String createEnergyBuildingWhereEnemyIsNotAttackingInThatRow(String command, Integer happyEnergyPerTurnRange, GameState gameState) {
        if (command.equals("")) {

            // The energy figures use util.ME and util.ENEMY, while the row counts below use
            // PlayerType.A as me and PlayerType.B as the enemy.
            int energyGeneratedPerTurn = this.util.energy.getEnergyGeneratedPerTurn(gameState, this.util.ME);
            int enemyEnergyPerTurn = this.util.energy.getEnergyGeneratedPerTurn(gameState, this.util.ENEMY);
            // Example with threshold 23: me 20 and enemy 25 proceeds, but me 23 stops, since 23 <
            // 23 is false.
            if (energyGeneratedPerTurn <= enemyEnergyPerTurn) {
                if (energyGeneratedPerTurn < happyEnergyPerTurnRange) {
                    for (int i = 0; i < gameState.gameDetails.mapHeight; i++) {
                        int enemyAttackOnRow = this.util.method.getAllBuildingsForPlayer(PlayerType.B, isAttackingBuilding(), i, gameState).size();
                        int myEnergyOnRow = this.util.method.getAllBuildingsForPlayer(PlayerType.A, isEnergyBuilding(), i, gameState).size();

                        if (enemyAttackOnRow == 0) {
                            if (myEnergyOnRow == 0) {
                                if (this.util.method.canAffordBuilding(BuildingType.ENERGY, gameState)) {
                                    command = this.util.method.placeBuildingInRowFromBack(BuildingType.ENERGY, i, gameState);
                                }
                                // The break stops at the first matching row even when
                                // unaffordable, leaving the command empty so the second pass runs.
                                break;
                            }

                        }
                    }
                    // Second pass: rows with no enemy attack already holding exactly one of my
                    // energy buildings.
                    if (command.isEmpty()) {
                        for (int i = 0; i < gameState.gameDetails.mapHeight; i++) {
                            int enemyAttackOnRow = this.util.method.getAllBuildingsForPlayer(PlayerType.B, isAttackingBuilding(), i, gameState).size();
                            int myEnergyOnRow = this.util.method.getAllBuildingsForPlayer(PlayerType.A, isEnergyBuilding(), i, gameState).size();

                            if (enemyAttackOnRow == 0) {
                                if (myEnergyOnRow == 1) {
                                    if (this.util.method.canAffordBuilding(BuildingType.ENERGY, gameState)) {
                                        command = this.util.method.placeBuildingInRowFromBack(BuildingType.ENERGY, i, gameState);

                                    }
                                    break;
                                }

                            }
                        }
                    }
                }
            }
        }
        return command;
    }

    private Predicate<Building> isEnergyBuilding() {
        return BotUtilBuildingInfo.isBuildingType(BuildingType.ENERGY);
    }

    private Predicate<Building> isAttackingBuilding() {
        return BotUtilBuildingInfo.isBuildingType(BuildingType.ATTACK);
    }

}
