/*
 * Places A and B buildings on a TestState board and checks BotRowValueUtil's lookups by row and
 * player, and its health and damage sums.
 */
package za.co.pellenex.challenge.bot.util.value;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import za.co.pellenex.challenge.TestState;
import za.co.pellenex.challenge.bot.util.info.BotUtilBuildingInfo;
import za.co.pellenex.challenge.entities.Building;
import za.co.pellenex.challenge.entities.GameState;
import za.co.pellenex.challenge.enums.BuildingType;
import za.co.pellenex.challenge.enums.PlayerType;

public class BotRowValueUtilTest {

    @Test
    public void weighsAPlayersMatchingBuildingsPerRow() {
        GameState gameState = TestState.state(20, 0);
        // Row 3 of A holds an attack, an energy building and a defense, and row 5 holds one
        // attack; B has one attack at 12,3.
        TestState.build(gameState, 1, 3, BuildingType.ATTACK);
        TestState.build(gameState, 2, 3, BuildingType.ENERGY);
        TestState.build(gameState, 3, 3, BuildingType.DEFENSE);
        TestState.build(gameState, 4, 5, BuildingType.ATTACK);
        TestState.build(gameState, 12, 3, BuildingType.ATTACK);
        BotRowValueUtil util = new BotRowValueUtil();

        // The filter keeps the attack and energy buildings and drops the defense, so health is 5 +
        // 5 = 10.
        List<Building> row = util.getAllBuildingInRowYForCertainPlayer(PlayerType.A,
                BotUtilBuildingInfo.isBuildingType(BuildingType.ATTACK, BuildingType.ENERGY), 3, gameState);
        assertEquals(2, row.size());
        assertEquals(10, util.getTotalHpOfBuildingInRow(row));
        // The energy building has no weapon and adds 0.
        assertEquals(5.0 / 3, util.getTotalDpsOfBuildingInRow(row), 1e-9);

        // All 8 rows are expected as keys, with an empty list for each row that has no buildings.
        Map<Integer, List<Building>> perRow = util.getAllBuildingForCertainPlayer(PlayerType.A,
                BotUtilBuildingInfo.isAttackOrDefenseOrEnergy(), gameState);
        assertEquals(8, perRow.size());
        assertEquals(3, perRow.get(3).size());
        assertEquals(1, perRow.get(5).size());
        assertEquals(0, perRow.get(0).size());
        // For B, only the attack at 12,3 matches in row 3.
        assertEquals(1, util.getAllBuildingInRowYForCertainPlayer(PlayerType.B,
                BotUtilBuildingInfo.isBuildingType(BuildingType.ATTACK), 3, gameState).size());
    }
}
