/*
 * Drives the beaconcap command through a new server's command manager and checks both the feedback
 * text and the static PotionStackable.BEACON_CAP_ENABLED flag that each call leaves behind. Each
 * test sets the flag first because the flag outlives any single test.
 */
package potion;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** Job 6: /beaconcap. */
class BeaconCapCommandTest {
    final MinecraftServer server;
    final List<String> said = new ArrayList<>();

    BeaconCapCommandTest() throws ReflectiveOperationException {
        server = new MinecraftServer();
    }

    /**
     * Runs one line as the given entity, with null standing for the console. It clears said first
     * so that only this call's feedback lines are joined and returned.
     */
    String run(class_1297 entity, String line) {
        said.clear();
        server.method_3734().method_44252(new class_2168(text -> said.add(text.string()), entity, server), line);
        return String.join("\n", said);
    }

    @Test
    void consoleReadsAndSetsTheCap() {
        assertEquals("Beacon cap: OFF (unlimited)", run(null, "/beaconcap off"));
        assertEquals("Beacon cap is OFF (unlimited)", run(null, "beaconcap status"));
        assertEquals("Beacon cap: ON (10 minutes max)", run(null, "beaconcap on"));
        assertTrue(PotionStackable.BEACON_CAP_ENABLED);
        assertEquals("Beacon cap is now OFF (unlimited)", run(null, "beaconcap toggle"));
        assertFalse(PotionStackable.BEACON_CAP_ENABLED);
        // The bare word is expected to fail like an unknown command, since it carries no
        // subcommand.
        assertEquals("Unknown or incomplete command", run(null, "beaconcap"));
    }

    @Test
    void onlyOperatorsAmongEntitiesMayRunIt() {
        class_1937 world = new class_1937(false);
        class_3222 operator = new class_3222(world, new GameProfile("Op"));
        server.method_3760().operators.add(new class_11560(operator.method_7334()));
        run(null, "beaconcap on");
        // A player who is not in the operator set and a non-player entity both get the
        // unknown-command reply, and the flag stays true.
        assertEquals("Unknown or incomplete command", run(new class_3222(world, new GameProfile("Guest")), "beaconcap off"));
        assertEquals("Unknown or incomplete command", run(new class_1309(world), "beaconcap off"));
        assertTrue(PotionStackable.BEACON_CAP_ENABLED);
        assertEquals("Beacon cap: OFF (unlimited)", run(operator, "beaconcap off"));
    }
}
