/*
 * Holds one player's type together with their energy, health, hits taken and score.
 */
package za.co.pellenex.challenge.entities;

import za.co.pellenex.challenge.enums.PlayerType;

public class Player {

	public PlayerType playerType;

    public int energy;

    public int health;

    public int hitsTaken;

    public int score;

}
