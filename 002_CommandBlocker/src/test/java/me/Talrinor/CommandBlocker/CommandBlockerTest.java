package me.Talrinor.CommandBlocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

import standin.ServerSession;

public class CommandBlockerTest extends ServerSession {
	private static final String CONFIG = "plugins/CommandBlockerConfig.yml";
	private static final String BLOCKED = "\u00a7c [CommandBlocker] This Command is blocked!";

	@Test
	public void enableWritesTheDefaultsAndKeepsAnExistingFile() throws Exception {
		// Enabling prints the config, including the NonOP list, and writes the defaults when the
		// file is missing.
		assertTrue(start().contains("Blocked NonOp Commands: [/stop, /ban, /kick]\n"));
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(CONFIG));
		assertEquals(BLOCKED, config.getString("Message"));
		assertEquals(Arrays.asList("/stop", "/ban", "/kick"), config.getStringList("BlockedCommands.NonOP"));
		assertEquals(Arrays.asList("/blockedcommand", "/blabla", "/lalallala"), config.getStringList("BlockedCommands.OP"));

		write(CONFIG, "Message: mine\n");
		assertTrue(start().contains("Message: mine\n"));
		assertEquals("Message: mine\n", read(CONFIG));
	}

	@Test
	public void blockingChecksTheListOfOpsOrNonOps() throws Exception {
		write(CONFIG, "Message: stop that\nBlockedCommands:\n  NonOP: [/stop, /ban, /gamemode creative]\n  OP: [/blabla]\n");
		start();
		run("join Alice", "join Bob", "op Bob", "join Carol", "perm Carol commandblocker.bypass");
		// Matching ignores case and goes by whole words: /STOP reports the entry /stop, /ban Steve
		// matches /ban, /banner does not, and the two-word entry matches as a whole. Bob, an op,
		// meets only the OP list, and Carol's commandblocker.bypass lets her through.
		assertEquals("Alice: stop that\n[CommandBlocker] Alice used /ban\n", run("Alice /ban Steve"));
		assertEquals("Alice: stop that\n[CommandBlocker] Alice used /stop\n", run("Alice /STOP"));
		assertEquals("Alice: stop that\n[CommandBlocker] Alice used /gamemode creative\n", run("Alice /gamemode creative"));
		assertEquals("Alice ran /banner\n", run("Alice /banner"));
		assertEquals("Alice ran /blabla\n", run("Alice /blabla"));
		assertEquals("Bob ran /stop\n", run("Bob /stop"));
		assertEquals("Bob: stop that\n[CommandBlocker] Bob used /blabla\n", run("Bob /blabla"));
		assertEquals("Carol ran /stop\n", run("Carol /stop"));
	}

	@Test
	public void commandblockerPrintsTheNonOpEntries() throws Exception {
		write(CONFIG, "BlockedCommands:\n  NonOP: [/stop, /gamemode creative]\n");
		start();
		String printed = run("commandblocker");
		assertTrue(printed.startsWith("Check\n"));
		// Check comes first and each NonOP entry last, one per line; an empty list still prints
		// Check.
		assertTrue(printed.endsWith("\n/stop\n/gamemode creative\n"));

		write(CONFIG, "BlockedCommands:\n  NonOP:\n");
		assertTrue(run("commandblocker").startsWith("Check\n"));
	}

	@Test
	public void cbaddAddsACommandThatThenBlocks() throws Exception {
		start();
		assertTrue(run("cbadd").endsWith("/cbadd <command>\n"));
		// The console's cbadd appends to NonOP, and Alice then gets the default message, colour
		// code included.
		run("cbadd /fly", "join Alice");
		assertEquals(Arrays.asList("/stop", "/ban", "/kick", "/fly"),
				YamlConfiguration.loadConfiguration(new File(CONFIG)).getStringList("BlockedCommands.NonOP"));
		assertEquals("Alice: " + BLOCKED + "\n[CommandBlocker] Alice used /fly\n", run("Alice /fly"));
	}
}
