package za.co.pellenex.challenge.entities;

import za.co.pellenex.challenge.enums.PlayerType;

/**
 * A position on the map and the player it belongs to.
 */
public class Cell {

    public int x;

    public int y;

    public PlayerType playerType;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public boolean isPlayers(PlayerType playerType) {
        return this.playerType == playerType;
    }
}
