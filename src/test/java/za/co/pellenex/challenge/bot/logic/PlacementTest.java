/*
 * Exercises Defend, Attack and BotUtilAttack placements on TestState boards. Each test checks the
 * exact command, or a pattern where a random row or column is picked.
 */
package za.co.pellenex.challenge.bot.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import za.co.pellenex.challenge.TestState;
import za.co.pellenex.challenge.bot.util.UltimateUtil;
import za.co.pellenex.challenge.bot.util.attack.BotUtilAttack;
import za.co.pellenex.challenge.entities.GameState;
import za.co.pellenex.challenge.enums.BuildingType;

public class PlacementTest {

    @Test
    public void defencePlacedInFrontOfAnEnemyAttackRow() {
        GameState gameState = TestState.state(20, 30);
        // An enemy attack in row 2 is expected to be met by a defense at 7,2, my front cell of
        // that row.
        TestState.build(gameState, 12, 2, BuildingType.ATTACK);
        Defend defend = new Defend(new UltimateUtil());
        assertEquals("7,2,0", defend.createDefenseBuildingInFrontOfEnemyAttackBuildingAtTheFront("", gameState));

        // Row 1 has the largest danger value (4), so row 1 is expected back.
        Map<Integer, Integer> rowDangerValue = new HashMap<>();
        rowDangerValue.put(0, 1);
        rowDangerValue.put(1, 4);
        rowDangerValue.put(2, 3);
        assertEquals(1, defend.getHighestDangerRow(rowDangerValue));
    }

    @Test
    public void attackPlacements() {
        GameState gameState = TestState.state(20, 30);
        // My defense stands at 7,4 and the enemy has energy at 12,2. Both passive attacks are
        // expected at 6,4, the cell just behind that defense.
        TestState.build(gameState, 7, 4, BuildingType.DEFENSE);
        TestState.build(gameState, 12, 2, BuildingType.ENERGY);
        Attack attack = new Attack(new UltimateUtil());
        assertEquals("6,4,1", attack.passiveAttack("", gameState));
        assertEquals("6,4,1", attack.smartPassiveAttack("", gameState));
        // On an empty board, the passive attack is expected at 7,0.
        assertEquals("7,0,1", attack.passiveAttack("", TestState.state(20, 30)));
        // 29 energy is below the 30 attack price, so no command is expected.
        assertEquals("", attack.ifAllElseFailAttack(TestState.state(20, 29)));

        assertTrue(BotUtilAttack.placeAttackBuildRandomlyFromBackInfrontOfEnergyRow(gameState, BuildingType.ATTACK).matches("1,[0-7],1"));
        assertTrue(BotUtilAttack.placeAttackBuildRandomlyFromFrontBehindofDefenseRow(gameState).matches("6,[0-7],1"));
        assertEquals("6,4,2", BotUtilAttack.placeBuildingBehindofDefenseRow(BuildingType.ENERGY, gameState, 4));
        assertTrue(BotUtilAttack.placeAttackBuildRandomlyFromFrontBehindofDefenseRowInFrontOfEnemyEnergy(gameState, BuildingType.ATTACK)
                .matches("[0-7],2,1"));
        // Filling all of A's cells in row 2 leaves no room in front of the enemy energy, so an
        // empty command is expected.
        for (int x = 0; x < 8; x++) {
            TestState.build(gameState, x, 2, BuildingType.DEFENSE);
        }
        assertEquals("", BotUtilAttack.placeAttackBuildRandomlyFromFrontBehindofDefenseRowInFrontOfEnemyEnergy(gameState, BuildingType.ATTACK));
    }
}
