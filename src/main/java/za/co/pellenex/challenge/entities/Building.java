package za.co.pellenex.challenge.entities;

import za.co.pellenex.challenge.enums.BuildingType;

/**
 * Plain state holder with the engine's field names.
 */
public class Building extends Cell {

    public int health;

    public BuildingType buildingType;

    public int energyGeneratedPerTurn;

    public int weaponDamage;

    public int weaponCooldownPeriod;

    public int getHealth() {
        return health;
    }

    /**
     * weaponDamage spread over weaponCooldownPeriod turns; 0 for a building with no weapon.
     */
    public double damagePerTurn() {
        if (weaponCooldownPeriod == 0) {
            return 0;
        }
        return (double) weaponDamage / weaponCooldownPeriod;
    }
}
