package za.co.pellenex.challenge.enums;

/**
 * Each type carries the number that the engine's command `x,y,N` takes for it.
 */
public enum BuildingType {
    DEFENSE(0),
    ATTACK(1),
    ENERGY(2);

    private final int type;

    BuildingType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
