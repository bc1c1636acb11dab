/*
 * Finds missiles on the map row by row and estimates the threat they pose to a grid position.
 * findAllMissles gathers copies of each cell's missile lists for one row, and
 * findAllMissleLocationForRow repeats that for every row. findClosestMissle picks a missile from
 * such a row result. isThisBuildingSafe and turnsToBeHit measure an x distance through
 * distanceBetweenCoordsAndMissle, which requires the position and the missile to share a row.
 */
package za.co.pellenex.challenge.bot.util.missle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import za.co.pellenex.challenge.entities.CellStateContainer;
import za.co.pellenex.challenge.entities.GameState;
import za.co.pellenex.challenge.entities.Missile;
import za.co.pellenex.challenge.enums.PlayerType;

public class MissileUtil {




    /**
     * A missile in another row returns true before the distance call, so that call never throws
     * here. Example: a building at x=5 with a missile at x=7 gives distance 2, so the result is
     * false; distances 0, 1 and 4 or more give true.
     */
    public boolean isThisBuildingSafe(int buildLocationX, int buildLocationY, Missile missile) {
        if (missile.getY() != buildLocationY)
            return true;


        // unsafe when the missile is 2 or 3 cells away in the same row
        int distance = distanceBetweenCoordsAndMissle(buildLocationX, buildLocationY, missile);
        if ( distance > 1 && distance < 4) {

            return false;
        }



        return true;
    }



    /**
     * Each row index from 0 to mapHeight-1 becomes a key, even when the row holds no missiles, and
     * the whole map is printed to standard output before it is returned.
     */
    public Map<Integer, List<List<Missile>>> findAllMissleLocationForRow(GameState gameState, PlayerType playerType) {


        Map<Integer, List<List<Missile>>> collect = new HashMap<>();
        for (int y = 0; y < gameState.gameDetails.mapHeight; y++) {
            collect.put(y, findAllMissles(gameState, y, playerType));
        }

        collect.forEach((integer, lists) -> {
            System.out.println("integer = " + integer);
            lists.forEach(missiles -> {
                missiles.forEach(System.out::println);
            });
        });
        return collect;
    }

    /**
     * Works on copies of the cells' missile lists, so the cells of the game state keep all their
     * missiles.
     */
    public List<List<Missile>> findAllMissles(GameState gameState, int y, PlayerType playerType) {

        List<CellStateContainer> gameMap = gameState.getGameMap();
        List<List<Missile>> collect = gameMap.stream().filter(cellStateContainer -> {
            return cellStateContainer.y == y;
        }).map(cellStateContainer -> new ArrayList<>(cellStateContainer.getMissiles())).collect(Collectors.toList());

        collect.forEach(missiles ->{
            // This keeps only missiles whose own y matches the row, in case a cell's list holds
            // missiles from other rows.
            missiles.removeIf(missile -> missile.getY() != y);
        });

        //remove missiles belonging to the given player
        if(playerType != PlayerType.ALL)
            collect.forEach(missiles ->
                    missiles.removeIf(missile -> missile.isPlayers(playerType))
            );





        return collect;
    }

    /**
     * The result is the first missile of the first non-empty list in the given order. It is empty
     * when every list is empty or the outer list is empty.
     */
    public Optional<Missile> findClosestMissle(List<List<Missile>> misslesInRow) {
        Optional<List<Missile>> first = misslesInRow.stream().filter(missiles -> {

            return !missiles.isEmpty();

        }).findFirst();
        if (first.isPresent()) {

            return Optional.ofNullable(first.get().get(0));
        }



        return Optional.empty();
    }

    /**
     * The distance is reduced by speed until it is at most one speed step. Example: a distance of
     * 10 and speed 3 gives 7, then 4, then 1, so the result is 3. A distance of 0 gives 1. This
     * throws when the rows differ.
     */
    public int turnsToBeHit(int x, int y, Missile missile, PlayerType whoIsAttacking) {

        int remainingDistance = distanceBetweenCoordsAndMissle(x, y, missile);

        int weaponSpeed = missile.getSpeed();
        int counter = 0;

        do {

            remainingDistance -= weaponSpeed;
            counter ++;
            if (remainingDistance <= weaponSpeed) {
                return counter;
            }
        } while (remainingDistance > weaponSpeed);


        return counter;
    }

    /**
     * Absolute distance along x; throws when the rows differ, which also happens inside
     * isThisBuildingSafe only after its row check.
     */
    public int distanceBetweenCoordsAndMissle(int x, int y, Missile missile) {

        if (y != missile.getY()) {
            throw new IllegalArgumentException("Now in same row");
        }

        // Example: x=2 with the missile at x=6 gives -4, which is flipped to 4.
        int distance = x - missile.getX();
        if (distance < 0) {
           return distance*-1;
        }
        return distance;
    }


}
