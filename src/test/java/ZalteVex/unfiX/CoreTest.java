/*
 * Runs the plugin end to end: start deletes the saved config, feeds scripted command lines to
 * Server.main and returns what players were told. Tests compare that with expected chat lines or
 * check Core.econ and the saved config.
 */
package ZalteVex.unfiX;

import static org.junit.Assert.*;

import java.io.*;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Test;

public class CoreTest {
    private static final String POINT = "admin world 0 0 0 justpoint.setup /justpoint\n";
    private static final String SET = "admin: §aPoint set.\n";
    private static final String FAR = "steve: §cToo far from the point.\n";
    private final File file = new File("plugins/JustPoint/config.yml");

    private String start(String input) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        file.delete();
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(out));
        Server.main(null);
        // Drops the first printed line; output with no newline throws here.
        return out.toString().split("\n", 2)[1];
    }

    @Test
    public void enableWritesConfigAndTakesEconomy() throws Exception {
        Economy economy = new Economy() { };
        Server.services.put(Economy.class, () -> economy);
        start("");
        assertSame(economy, Core.econ);
        assertTrue(java.nio.file.Files.readString(file.toPath()).startsWith("distance: 10"));
    }

    @Test
    public void setupSavesThePoint() throws Exception {
        assertTrue(new Core().onCommand(Bukkit.getConsoleSender(), null, "justpoint", null));
        // Steve lacks justpoint.setup, so he gets no reply and the point stays at 0,0,0.
        assertEquals(SET, start(POINT + "steve world 9 0 0 - /justpoint\n"));
        assertEquals("world,0.0,0.0,0.0", new Core().getConfig().getString("location"));
    }

    @Test
    public void auctionRefusedFarFromThePoint() throws Exception {
        // With the default distance of 10, x=99 is refused twice while x=9 passes silently.
        assertEquals(SET + FAR + FAR, start(POINT + "steve world 99 0 0 - /ah\nsteve world 99 0 0 - /ah 5\nsteve world 9 0 0 - /auction sell\n"));
    }

    @Test
    public void auctionGoesOnUnlessRefused() throws Exception {
        // Refused: same coordinates in another world, and the label typed as AH. Silent: before
        // any point is set, with bypass, and /spawn.
        assertEquals(SET + FAR + FAR, start("steve nether 0 0 0 - /ah\n" + POINT + "steve nether 0 0 0 - /ah\n"
                + "vip nether 0 0 0 justpoint.bypass /ah\nsteve world 99 0 0 - /spawn\nsteve world 99 0 0 - /AH Sell\n"));
    }
}
