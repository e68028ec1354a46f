package me.Talrinor.CommandBlocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

import standin.ServerSession;

public class CommandBlockerTest extends ServerSession {
	private static final String CONFIG = "plugins/CommandBlocker/config.yml";
	private static final String LIST = "plugins/CommandBlocker/CommandBlocker.txt";

	@Test
	public void enableCreatesTheFilesKeepsTheConfigAndStopDeactivates() throws Exception {
		assertTrue(start().startsWith("[CommandBlocker] activated\n"));
		assertEquals("", read(LIST));
		assertEquals("[CommandBlocker] This Command is blocked!",
				YamlConfiguration.loadConfiguration(new File(CONFIG)).getString("Message"));
		assertTrue(run("stop").startsWith("[CommandBlocker] deactivated\n"));

		write(CONFIG, "Message: no way\n");
		write(LIST, "/home\n");
		// Enabling lists the commands of the text file and keeps the hand-written config; the
		// blocked player gets its Message after the red colour code.
		assertTrue(start().contains("[CommandBlocker] Blocked Commands: /home\n"));
		assertEquals("Message: no way\n", read(CONFIG));
		run("join Alice");
		assertEquals("Alice: \u00a7cno way\n", run("Alice /home"));
	}

	@Test
	public void blockingChecksNonOpsAgainstEachLine() throws Exception {
		write(LIST, "/home\n/spawn\n");
		start();
		run("join Alice", "join Bob", "op Bob");
		String blocked = "Alice: \u00a7c[CommandBlocker] This Command is blocked!\n";
		// The first word decides, ignoring case: /home set and /SPAWN are blocked, /homes and
		// /warp run, and Bob as an op runs /home.
		assertEquals(blocked, run("Alice /home set"));
		assertEquals(blocked, run("Alice /SPAWN"));
		assertEquals("Alice ran /homes\n", run("Alice /homes"));
		assertEquals("Alice ran /warp\n", run("Alice /warp"));
		assertEquals("Bob ran /home\n", run("Bob /home"));
	}
}
