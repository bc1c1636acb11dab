/*
 * Chooses a row for a new attack building and returns its command string, or "" when no row
 * qualifies or the building cannot be afforded. passiveAttack tries three passes in order and
 * stops at the first that yields a command. smartPassiveAttack runs the same three passes.
 * aggresiveAttack and defensiveAttack return the empty string.
 */
package za.co.pellenex.challenge.bot.logic;

import java.util.function.Predicate;

import za.co.pellenex.challenge.bot.util.UltimateUtil;
import za.co.pellenex.challenge.bot.util.attack.BotUtilAttack;
import za.co.pellenex.challenge.bot.util.info.BotUtilBuildingInfo;
import za.co.pellenex.challenge.entities.Building;
import za.co.pellenex.challenge.entities.GameState;
import za.co.pellenex.challenge.enums.BuildingType;

public class Attack {

    private final UltimateUtil util;

    public Attack(UltimateUtil ultimateUtil) {
        this.util = ultimateUtil;
    }

    // Attacks in a row I already defend, otherwise in a row the enemy does not defend.
    public String passiveAttack(String command, GameState gameState) {
        // First pass: the lowest row holding at least one of my defense buildings. The
        // affordability check sits inside the loop, so a failed check moves on to the next row
        // rather than stopping.
        if (command.isEmpty()) {
            for (int i = 0; i < gameState.gameDetails.mapHeight; i++) {
                int allDefenseBuildingInRowForMe = this.util.method.
                        getAllBuildingsForPlayer(this.util.ME, isDefenseBuilding(), i, gameState)
                        .size();
                if (allDefenseBuildingInRowForMe > 0) {
                    if (this.util.method.canAffordBuilding(BuildingType.ATTACK, gameState)) {
                        command = this.util.method.placeBuildingInRowFromFront(BuildingType.ATTACK, i, gameState);
                        break;
                    }
                }
            }
        }
        // Second pass: the lowest row with no enemy defense building. For example, with enemy
        // defense only in rows 0 and 1, the attack goes in row 2.
        if (command.isEmpty()) {
            for (int i = 0; i < gameState.gameDetails.mapHeight; i++) {
                int allDefenseBuildingInRowForEnemy = this.util.method.
                        getAllBuildingsForPlayer(this.util.ENEMY, isDefenseBuilding(), i, gameState)
                        .size();
                if (allDefenseBuildingInRowForEnemy < 1) {
                    if (this.util.method.canAffordBuilding(BuildingType.ATTACK, gameState)) {
                        command = this.util.method.placeBuildingInRowFromFront(BuildingType.ATTACK, i, gameState);
                        break;
                    }
                }
            }
        }
        // Third pass: random placement behind a defense row, which itself returns "" when
        // unaffordable.
        if(command.isEmpty()){
            command = ifAllElseFailAttack(gameState);
        }
        return command;
    }

    /**
     * Runs the same three passes as passiveAttack, in the same order.
     */
    public String smartPassiveAttack(String command, GameState gameState) {
        if (command.isEmpty()) {
            for (int i = 0; i < gameState.gameDetails.mapHeight; i++) {
                int allDefenseBuildingInRowForMe = this.util.method.
                        getAllBuildingsForPlayer(this.util.ME, isDefenseBuilding(), i, gameState)
                        .size();
                if (allDefenseBuildingInRowForMe > 0) {
                    if (this.util.method.canAffordBuilding(BuildingType.ATTACK, gameState)) {
                        command = this.util.method.placeBuildingInRowFromFront(BuildingType.ATTACK, i, gameState);
                        break;
                    }
                }
            }
        }
        if (command.isEmpty()) {
            for (int i = 0; i < gameState.gameDetails.mapHeight; i++) {
                int allDefenseBuildingInRowForEnemy = this.util.method.
                        getAllBuildingsForPlayer(this.util.ENEMY, isDefenseBuilding(), i, gameState)
                        .size();
                if (allDefenseBuildingInRowForEnemy < 1) {
                    if (this.util.method.canAffordBuilding(BuildingType.ATTACK, gameState)) {
                        command = this.util.method.placeBuildingInRowFromFront(BuildingType.ATTACK, i, gameState);
                        break;
                    }
                }
            }
        }
        if(command.isEmpty()){
            command = ifAllElseFailAttack(gameState);
        }
        return command;
    }

    public String aggresiveAttack(){
        return "";
    }

    public String defensiveAttack(){
        return "";
    }

    /**
     * Defend and SpecialCase also call this as their attack fallback. A "" result tells them
     * nothing was placed.
     */
    public String ifAllElseFailAttack(GameState gameState) {
        if (this.util.method.canAffordBuilding(BuildingType.ATTACK, gameState)) {
            return BotUtilAttack.placeAttackBuildRandomlyFromFrontBehindofDefenseRowAttackingBuilding(gameState,
                    BuildingType.ATTACK);
        }
        return "";
    }

    private Predicate<Building> isDefenseBuilding() {
        return BotUtilBuildingInfo.isBuildingType(BuildingType.DEFENSE);
    }

}
