/*
 * Checks each strategy's command for chosen rounds and energy amounts, including the rounds and
 * energy levels where the expected command is empty.
 */
package za.co.pellenex.challenge.bot.strategies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import za.co.pellenex.challenge.TestState;
import za.co.pellenex.challenge.entities.GameState;
import za.co.pellenex.challenge.enums.BuildingType;

public class StrategiesTest {

    @Test
    public void openingSchedulesGiveTheirRoundsCommand() {
        // SuperAggressive is expected to build energy in column 0 at round 14 with 20 energy. It
        // is expected to return nothing at round 15, and nothing with 19 energy, just under the
        // energy price.
        assertTrue(new SuperAggressive().executeStrat(TestState.state(14, 20)).matches("0,[0-7],2"));
        assertEquals("", new SuperAggressive().executeStrat(TestState.state(15, 100)));
        assertEquals("", new SuperAggressive().executeStrat(TestState.state(0, 19)));

        // Aggressive is expected to attack in column 6 at round 10 with 30 energy, but not with
        // 29, and not at round 2.
        assertTrue(new Aggressive().executeStrat(TestState.state(10, 30)).matches("6,[0-7],1"));
        assertEquals("", new Aggressive().executeStrat(TestState.state(10, 29)));
        assertEquals("", new Aggressive().executeStrat(TestState.state(2, 100)));

        // Against an enemy energy building in row 4, Defensive is expected to defend at 7,4.
        GameState gameState = TestState.state(6, 30);
        TestState.build(gameState, 12, 4, BuildingType.ENERGY);
        assertEquals("7,4,0", new Defensive().executeStrat(gameState));
        assertEquals("", new Defensive().executeStrat(TestState.state(1, 100)));
    }

    @Test
    public void attackAnswersAnEnemyAttackingOnlyInRowSeven() {
        // The only enemy attack is in row 7, and my energy building stands at 6,7. The expected
        // attack is at 5,7, just behind that energy building.
        GameState gameState = TestState.state(11, 100);
        TestState.build(gameState, 12, 7, BuildingType.ATTACK);
        TestState.build(gameState, 6, 7, BuildingType.ENERGY);
        assertEquals("5,7,1", new SuperAggressive().executeStrat(gameState));
    }
}
