/*
 * Holds the round number, map size, per-round income and each building type's price.
 */
package za.co.pellenex.challenge.entities;

import java.util.Map;

import za.co.pellenex.challenge.enums.BuildingType;

public class GameDetails {

    public int round;

    public int mapWidth;

    public int mapHeight;

    public int roundIncomeEnergy;

    public Map<BuildingType, Integer> buildingPrices;
}
