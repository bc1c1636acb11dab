package za.co.pellenex.challenge.entities;

import java.util.List;

import za.co.pellenex.challenge.enums.PlayerType;

/**
 * One map cell with what stands on it; the getters hand out the lists themselves.
 */
public class CellStateContainer {

    public int x;

    public int y;

    public PlayerType cellOwner;

    public List<Building> buildings;

    public List<Missile> missiles;

    public List<Building> getBuildings() {
        return buildings;
    }

    public List<Missile> getMissiles() {
        return missiles;
    }
}
