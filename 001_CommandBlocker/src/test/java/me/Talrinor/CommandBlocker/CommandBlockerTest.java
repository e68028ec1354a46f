package me.Talrinor.CommandBlocker;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

import standin.ServerSession;

public class CommandBlockerTest extends ServerSession {
	private static final String CONFIG = "plugins/commandblocker/config.yml";
	private static final String BLOCKED = "[CommandBlocker] This command is blocked!";

	@Test
	public void enableWritesTheDefaultsAndKeepsAnExistingConfig() throws Exception {
		assertEquals("[CommandBlocker] Configfile created!\n", start());
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(CONFIG));
		assertEquals(BLOCKED, config.getString("Message"));
		assertEquals(Arrays.asList("Paste here your command"), config.getStringList("Blocked.Op"));
		assertEquals(Arrays.asList("Paste here your command"), config.getStringList("Blocked.NoOp"));

		// Starting again over a hand-written file must leave its text exactly as it was, so
		// defaults are written only when no file exists.
		write(CONFIG, "Message: mine\n");
		start();
		assertEquals("Message: mine\n", read(CONFIG));
	}

	@Test
	public void cbgetSendsTheListAtThePath() throws Exception {
		write(CONFIG, "Blocked:\n  Op: [Paste here your command, /fly]\n");
		start();
		assertEquals("[Paste here your command, /fly]\n", run("cbget Blocked.Op"));
		// The list changed on disk without a restart still shows up, so cbget reads the file anew
		// on each call.
		write(CONFIG, "Blocked:\n  Op: [/stop]\n");
		assertEquals("[/stop]\n", run("cbget Blocked.Op"));
		assertEquals("/cbget <path>\n", run("cbget"));
	}

	@Test
	public void cbaddSavesTheCommandAndTheNextCommandMeetsIt() throws Exception {
		start();
		assertEquals("/cbadd <path> <command>\n", run("cbadd Blocked.NoOp"));
		// Joining first gives Alice her own list under Blocked.Player holding the placeholder, and
		// cbadd appends /fly after the placeholder already in Blocked.NoOp.
		run("join Alice", "cbadd Blocked.NoOp /fly");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(CONFIG));
		assertEquals(Arrays.asList("Paste here your command", "/fly"), config.getStringList("Blocked.NoOp"));
		assertEquals(Arrays.asList("Paste here your command"), config.getStringList("Blocked.Player.Alice"));
		assertEquals("Alice: " + BLOCKED + "\n", run("Alice /fly"));
	}

	@Test
	public void joinAddsThePlayersListOnce() throws Exception {
		start();
		assertEquals("Alice: [CommandBlocker] Welcome!\n", run("join Alice"));
		assertEquals(Arrays.asList("Paste here your command"),
				YamlConfiguration.loadConfiguration(new File(CONFIG)).getStringList("Blocked.Player.Alice"));
		// A second join under the same name prints no welcome and adds nothing.
		assertEquals("", run("join Alice"));

		// With a file that YAML can't parse, a join must not write over it.
		write(CONFIG, "Message: [unclosed\n");
		run("join Bob");
		assertEquals("Message: [unclosed\n", read(CONFIG));
	}

	@Test
	public void blockingChecksEachListThatAppliesToThePlayer() throws Exception {
		// Alice is no op and meets NoOp, Bob is an op and meets only Op, Carol has her own list
		// and Dave plays in the nether world; /give*diamond blocks /give Bob diamond but not /give
		// Bob dirt, the star spanning the text in between.
		write(CONFIG, "Message: '" + BLOCKED + "'\nBlocked:\n  NoOp: [/fly, /give*diamond]\n  Op: [/stop]\n"
				+ "  Player:\n    Carol: [Paste here your command, /home]\n  World:\n    nether: [/tp]\n");
		start();
		run("join Alice", "join Bob", "op Bob", "join Carol", "join Dave nether");
		assertEquals("Alice: " + BLOCKED + "\n", run("Alice /fly"));
		assertEquals("Alice ran /stop\n", run("Alice /stop"));
		assertEquals("Bob: " + BLOCKED + "\n", run("Bob /stop"));
		assertEquals("Bob ran /fly\n", run("Bob /fly"));
		assertEquals("Carol: " + BLOCKED + "\n", run("Carol /home"));
		assertEquals("Dave: " + BLOCKED + "\n", run("Dave /tp Alice"));
		assertEquals("Alice: " + BLOCKED + "\n", run("Alice /give Bob diamond"));
		assertEquals("Alice ran /give Bob dirt\n", run("Alice /give Bob dirt"));
	}
}
