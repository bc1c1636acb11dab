/*
 * Checks the affordability boundary of BotUtilMethods and that placement gives "" when a row is
 * full.
 */
package za.co.pellenex.challenge.bot.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import za.co.pellenex.challenge.TestState;
import za.co.pellenex.challenge.entities.GameState;
import za.co.pellenex.challenge.enums.BuildingType;

public class BotUtilMethodsTest {

    private final BotUtilMethods methods = new BotUtilMethods();

    @Test
    public void affordsAtExactlyThePrice() {
        // The attack price is 30, so 30 energy affords it and 29 does not.
        assertTrue(this.methods.canAffordBuilding(BuildingType.ATTACK, TestState.state(20, 30)));
        assertFalse(this.methods.canAffordBuilding(BuildingType.ATTACK, TestState.state(20, 29)));
    }

    @Test
    public void fullRowPlacesNothing() {
        GameState gameState = TestState.state(20, 100);
        // Columns 0 to 7 are all of A's cells in row 2. Once they are filled, neither the max-x
        // search nor the min-x search finds an empty cell.
        for (int x = 0; x < 8; x++) {
            TestState.build(gameState, x, 2, BuildingType.DEFENSE);
        }
        assertEquals("", this.methods.placeBuildingInRowFromFront(BuildingType.ENERGY, 2, gameState));
        assertEquals("", this.methods.placeBuildingInRowFromBack(BuildingType.ENERGY, 2, gameState));
    }
}
