/*
 * A Cell that also carries damage and speed, where speed is the distance subtracted per turn in
 * MissileUtil.turnsToBeHit.
 */
package za.co.pellenex.challenge.entities;

public class Missile extends Cell {
	
	protected int damage;
	
	protected int speed;
	
	 public int getDamage()
     {
         return damage;
     }

     public int getSpeed()
     {
         return speed;
     }

	@Override
	public String toString() {
		return "Missile{" +
				"damage=" + damage +
				", speed=" + speed +
				", x=" + x +
				", y=" + y +
				", playerType=" + playerType +
				'}';
	}
}
