/*
 * Runs Main in a separate JVM inside a temporary folder, the way the engine runs it, and reads
 * back the command it wrote.
 */
package za.co.pellenex.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.google.gson.Gson;

import za.co.pellenex.challenge.entities.GameState;

public class MainTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void playsARoundAsTheEngineRunsIt() throws Exception {
        // Round 0 of SuperAggressive: an energy building in column 0.
        assertTrue(playRound(TestState.state(0, 20)).matches("0,[0-7],2"));
        // Round 20 with no energy: nothing can be built, so the answer is "do nothing".
        assertEquals("", playRound(TestState.state(20, 0)));
    }

    /**
     * The state is written with Gson, so the child reads exactly these fields. Running in dir
     * makes Main's relative state.json and command.txt paths resolve there. The exit code must be
     * 0 even for an empty command, because Main catches the bot's exceptions.
     */
    private String playRound(GameState gameState) throws Exception {
        File dir = folder.newFolder();
        Files.write(dir.toPath().resolve("state.json"), new Gson().toJson(gameState).getBytes(StandardCharsets.UTF_8));
        // The child reuses this JVM's java.home and class path; inheritIO sends its stderr to the
        // test output.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), Main.class.getName()).directory(dir).inheritIO().start();
        assertEquals(0, process.waitFor());
        return new String(Files.readAllBytes(dir.toPath().resolve("command.txt")), StandardCharsets.UTF_8);
    }
}
