/*
 * Runs the plug-in end to end through Server.main: each test writes
 * plugins/AnvilReplacer/config.yml, removes Anvils.yml, feeds console lines on System.in and
 * checks the printed output and the saved files. A line starting with a slash runs a command as
 * the player, and one without it runs as the console. The op, hold, gamemode, place, use and break
 * lines change the player or act on the block at x y z.
 */
package de.MiviRix.Main;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	static final Path DIR = Path.of("plugins/AnvilReplacer");
	static final String P = "§a[§5Anvil§4Replacer§a]§3", NAMED = "ANVIL named §3Unzerstoerbar", EMPTY = "Anvils-Block: []", TEST = "Anvil:\n  Name: '&6Test'\n";

	// Starts the server with this config.yml and no Anvils.yml; returns what it printed.
	String run(String config, String... lines) throws Exception {
		Files.createDirectories(DIR);
		// Deleting it keeps anvils placed by an earlier test out of this run, so each test starts
		// with no recorded anvils.
		Files.deleteIfExists(DIR.resolve("Anvils.yml"));
		Files.writeString(DIR.resolve("config.yml"), config);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Server.main reads these lines until end of input and then disables the plug-in, so every
		// run's output ends with the disable message.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
		Server.main(null);
		return out.toString("UTF-8");
	}

	String file(String name) throws Exception {
		return Files.readString(DIR.resolve(name));
	}

	@Test
	public void start() throws Exception {
		assertTrue(run(TEST, "op", "/anvil").contains("loaded!\n" + P + "Made by §4[MiviRix]§3 Version: §51.0\nslot 0: ANVIL named §6Test"));
		assertTrue(file("config.yml").contains("Name: '&6Test'") && file("config.yml").contains("CreativeDrop: false"));
	}

	@Test
	public void stop() throws Exception {
		assertTrue(run("").endsWith(P + "Anvil Replace disabled successfully\n"));
	}

	@Test
	public void anvil() throws Exception {
		assertTrue(run("", "op", "hold CHIPPED_ANVIL", "/ar").contains("slot 0: CHIPPED_" + NAMED + "\n§"));
	}

	@Test
	public void place() throws Exception {
		// Coordinates 1 64 1 print as 1.0,64.0,1.0 because Location holds doubles.
		assertTrue(run(TEST, "op", "/anvil", "place 1 64 1").contains("platziert\nto player: " + P + "Location: world,1.0,64.0,1.0"));
		assertTrue(file("Anvils.yml").contains("- world,1.0,64.0,1.0"));
	}

	@Test
	public void use() throws Exception {
		assertTrue(run("", "op", "hold DAMAGED_ANVIL", "/anvil", "place 2 64 2", "use 2 64 2").contains("Repariert\nblock 2.0,64.0,2.0: minecraft:anvil"));
	}

	@Test
	public void breakAnvil() throws Exception {
		assertTrue(run("", "op", "/anvil", "place 1 64 1", "break 1 64 1").contains("Abgebaut!\nblock 1.0,64.0,1.0: minecraft:air\ndrop at 1.0,64.0,1.0: " + NAMED + "\n§"));
		assertTrue(file("Anvils.yml").contains(EMPTY));
	}

	@Test
	public void commandBranches() throws Exception {
		assertTrue(run("", "anvil", "/anvil").contains("nur für Spieler\nto player: " + P + "§4Du hast keine Rechte auf diesen Command!\n§"));
		// The test expects the second /anvil item in slot 1 once hold STONE has filled slot 0.
		// Slots are printed after every line, so STONE shows up twice.
		assertTrue(run("", "op", "/anvil", "hold STONE", "/anvil").contains("slot 0: " + NAMED + "\nslot 0: STONE\nslot 0: STONE\nslot 1: " + NAMED));
	}

	@Test
	public void anvilBranches() throws Exception {
		String out = run("", "op", "/anvil", "place 1 64 1", "hold DAMAGED_ANVIL", "place 3 64 3", "use 3 64 3", "break 3 64 3", "gamemode CREATIVE", "break 1 64 1");
		// The unnamed DAMAGED_ANVIL at 3 must be neither repaired nor dropped with a name. The
		// creative break at 1 must drop nothing yet still leave Anvils.yml empty.
		assertTrue(!out.contains("3.0: minecraft:anvil") && out.contains("drop at 3.0,64.0,3.0: DAMAGED_ANVIL\n") && !out.contains("drop at 1"));
		assertTrue(out.contains("Abgebaut!") && file("Anvils.yml").contains(EMPTY));
	}
}
