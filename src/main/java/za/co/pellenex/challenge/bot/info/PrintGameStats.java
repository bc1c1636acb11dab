/*
 * Prints the current round and, for each player, total energy and per-turn energy to standard
 * output. Player A's totals are read from index 0 of the players list and player B's from index 1.
 * The per-turn figures come from BotUtilEnergy.
 */
package za.co.pellenex.challenge.bot.info;

import za.co.pellenex.challenge.bot.util.energy.BotUtilEnergy;
import za.co.pellenex.challenge.entities.GameState;
import za.co.pellenex.challenge.enums.PlayerType;

public class PrintGameStats {

    private final BotUtilEnergy botUtilEnergy = new BotUtilEnergy();

    public void printEnergyStats(GameState gameState){
        System.out.println("round: " + gameState.gameDetails.round);
        playerAStats(gameState);
        playerBStats(gameState);
    }

    private void playerBStats(GameState gameState) {
        int energyGeneratedPerTurn = this.botUtilEnergy.getEnergyGeneratedPerTurn(gameState, PlayerType.B);
        // Index 1 is paired with PlayerType.B; playerAStats pairs index 0 with PlayerType.A.
        int energyTotal = gameState.getPlayers().get(1).energy;
        System.out.println(String.format("playerB [total=%d;perTurn=%d]",energyTotal,energyGeneratedPerTurn));
    }

    private void playerAStats(GameState gameState) {
        int energyGeneratedPerTurn = this.botUtilEnergy.getEnergyGeneratedPerTurn(gameState, PlayerType.A);
        int energyTotal = gameState.getPlayers().get(0).energy;
        System.out.println(String.format("player A [total=%d;perTurn=%d]",energyTotal,energyGeneratedPerTurn));
    }
}
