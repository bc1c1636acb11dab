/*
 * Runs Bot and PrintGameStats on TestState boards and checks the command they return or the lines
 * they print.
 */
package za.co.pellenex.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import za.co.pellenex.challenge.bot.info.PrintGameStats;
import za.co.pellenex.challenge.entities.GameState;
import za.co.pellenex.challenge.enums.BuildingType;

public class BotTest {

    @Test
    public void midGameChainDefendsThenGathersThenAttacks() throws Exception {
        // Both buildings stand in B's half (x ≥ 8), so the enemy has an attack in row 3. The
        // expected answer is a defense at 7,3, my front cell of that row.
        GameState underAttack = TestState.state(20, 100);
        TestState.build(underAttack, 8, 3, BuildingType.DEFENSE);
        TestState.build(underAttack, 10, 3, BuildingType.ATTACK);
        assertEquals("7,3,0", new Bot(underAttack).run());

        // Enough for an energy building only.
        assertEquals("0,0,2", new Bot(TestState.state(20, 25)).run());

        // My income is above the enemy's, and the enemy defends only row 0.
        GameState ahead = TestState.state(20, 100);
        // A's energy building makes my income 5 + 3 = 8 against B's 5. The expected attack goes to
        // 7,1, the front of a row that the enemy does not defend.
        TestState.build(ahead, 0, 0, BuildingType.ENERGY);
        TestState.build(ahead, 8, 0, BuildingType.DEFENSE);
        assertEquals("7,1,1", new Bot(ahead).run());
    }

    @Test
    public void printsEachPlayersEnergyAndIncome() {
        // Two energy buildings at 3 each plus round income 5 give A 11 per turn, and B has none,
        // so 5. The asserts match the exact label spellings printed.
        GameState gameState = TestState.state(20, 40);
        TestState.build(gameState, 0, 1, BuildingType.ENERGY);
        TestState.build(gameState, 0, 2, BuildingType.ENERGY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream standardOut = System.out;
        // System.out is swapped so the output can be captured; the finally block puts it back even
        // if printing throws.
        System.setOut(new PrintStream(out));
        try {
            new PrintGameStats().printEnergyStats(gameState);
        } finally {
            System.setOut(standardOut);
        }
        assertTrue(out.toString().contains("player A [total=40;perTurn=11]"));
        assertTrue(out.toString().contains("playerB [total=100;perTurn=5]"));
    }
}
