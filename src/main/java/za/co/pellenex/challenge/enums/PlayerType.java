package za.co.pellenex.challenge.enums;

/**
 * A is always us (left half), B the enemy; ALL stands for both when filtering.
 */
public enum PlayerType {
    A,
    B,
    ALL
}
