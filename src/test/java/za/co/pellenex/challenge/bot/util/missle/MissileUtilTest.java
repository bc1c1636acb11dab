/*
 * Puts one missile per player into row 2 and checks how MissileUtil groups missiles by row, picks
 * the closest one, judges hits and measures distance.
 */
package za.co.pellenex.challenge.bot.util.missle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.google.gson.Gson;

import za.co.pellenex.challenge.TestState;
import za.co.pellenex.challenge.entities.GameState;
import za.co.pellenex.challenge.entities.Missile;
import za.co.pellenex.challenge.enums.PlayerType;

public class MissileUtilTest {

    @Test
    public void readsMissileThreatsAlongARow() {
        GameState gameState = TestState.state(20, 0);
        // mine is A's missile at 3,2 and enemys is B's at 12,2; both have damage 5 and speed 3.
        Missile mine = new Gson().fromJson("{x:3,y:2,playerType:A,damage:5,speed:3}", Missile.class);
        Missile enemys = new Gson().fromJson("{x:12,y:2,playerType:B,damage:5,speed:3}", Missile.class);
        gameState.gameMap[2][3].missiles.add(mine);
        gameState.gameMap[2][12].missiles.add(enemys);
        MissileUtil util = new MissileUtil();

        // With ALL, both missiles are gathered, and the map is expected to hold an entry for each
        // of the 8 rows.
        Map<Integer, List<List<Missile>>> perRow = util.findAllMissleLocationForRow(gameState, PlayerType.ALL);
        assertEquals(8, perRow.size());
        assertSame(mine, util.findClosestMissle(perRow.get(2)).get());
        assertFalse(util.findClosestMissle(perRow.get(0)).isPresent());
        // Filtering row 2 by A is expected to return B's missile.
        assertSame(enemys, util.findClosestMissle(util.findAllMissles(gameState, 2, PlayerType.A)).get());
        // The lookups are expected to leave the cell's own missile list unchanged.
        assertSame(mine, gameState.gameMap[2][3].missiles.get(0));

        // Expected not safe at 5,2, two cells ahead of the missile, but safe at 7,2 and in the
        // other row at 5,3.
        assertFalse(util.isThisBuildingSafe(5, 2, mine));
        assertTrue(util.isThisBuildingSafe(7, 2, mine));
        assertTrue(util.isThisBuildingSafe(5, 3, mine));
        assertEquals(3, util.turnsToBeHit(13, 2, mine, PlayerType.B));
        // The distance from 0,2 to the missile at x 3 is 3; a point in another row throws
        // IllegalArgumentException.
        assertEquals(3, util.distanceBetweenCoordsAndMissle(0, 2, mine));
        assertThrows(IllegalArgumentException.class, () -> util.distanceBetweenCoordsAndMissle(0, 3, mine));
    }
}
