/*
 * Builds Predicate<Building> filters that test a building's buildingType field with == against
 * fixed or given BuildingType values, ready to pass to stream filter calls.
 */
package za.co.pellenex.challenge.bot.util.info;

import java.util.function.Predicate;

import za.co.pellenex.challenge.entities.Building;
import za.co.pellenex.challenge.enums.BuildingType;

public class BotUtilBuildingInfo {


    /**
     * Matches a building whose type is ATTACK, DEFENSE or ENERGY, and rejects every other type.
     */
    public static Predicate<Building> isAttackOrDefenseOrEnergy() {
        return building -> {

            boolean attack = building.buildingType == BuildingType.ATTACK;
            boolean defense = building.buildingType == BuildingType.DEFENSE;
            boolean energy = building.buildingType == BuildingType.ENERGY;

            return  attack || defense ||energy;
        };
    }

    public static Predicate<Building> isBuildingType(BuildingType first) {
        return building -> building.buildingType == first;
    }

    /**
     * Passing the same type twice gives the same result as the one-argument form, and a null
     * argument matches only buildings whose type is null.
     */
    public static Predicate<Building> isBuildingType(BuildingType first,BuildingType second) {
        return building -> {

            boolean isFirst = building.buildingType == first;
            boolean isSecond = building.buildingType == second;
            return  isFirst || isSecond;
        };
    }


    public static Predicate<Building> isBuildingType(BuildingType first,BuildingType second,BuildingType third) {
        return building -> {

            boolean isFirst = building.buildingType == first;
            boolean isSecond = building.buildingType == second;
            boolean isThird = building.buildingType == third;
            return  isFirst || isSecond ||isThird;
        };
    }
}
