package za.co.pellenex.challenge;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import com.google.gson.Gson;

import za.co.pellenex.challenge.entities.GameState;

/**
 * Entry point: the engine runs it once a round in the bot's folder; it reads state.json there and
 * writes the round's command to command.txt, empty for "do nothing".
 */
public class Main {

    public static void main(String[] args) throws IOException {
        GameState gameState;
        try (Reader reader = new FileReader("state.json")) {
            gameState = new Gson().fromJson(reader, GameState.class);
        }
        String command = "";
        try {
            command = new Bot(gameState).run();
        } catch (Exception e) {
            System.err.println("No command this round: " + e.getMessage());
        }
        Files.write(Paths.get("command.txt"), command.getBytes(StandardCharsets.UTF_8));
    }
}
