package za.co.pellenex.challenge.entities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One round's state as the engine writes it to state.json; gameMap is an array of rows.
 */
public class GameState {

    public GameDetails gameDetails;

    public List<Player> players;

    public CellStateContainer[][] gameMap;

    public List<Player> getPlayers() {
        return players;
    }

    /**
     * Every cell of every row, row by row.
     */
    public List<CellStateContainer> getGameMap() {
        List<CellStateContainer> cells = new ArrayList<>();
        for (CellStateContainer[] row : gameMap) {
            cells.addAll(Arrays.asList(row));
        }
        return cells;
    }
}
