package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;

/**
 * For the plugins' tests: an empty plugins/ folder in the working directory, and a stand-in server
 * that loads the plugin of the test's classpath and takes console lines, as a start does.
 */
public abstract class ServerSession {
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	protected ConsoleServer server;

	@Before
	public void emptyPlugins() throws IOException {
		if (new File("plugins").exists()) {
			try (Stream<Path> files = Files.walk(new File("plugins").toPath())) {
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		new File("plugins").mkdir();
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void restoreOut() {
		System.setOut(stdout);
	}

	/** Loads and enables the plugin; gives what it printed. */
	protected String start() throws Exception {
		out.reset();
		server = new ConsoleServer();
		server.load(getClass().getClassLoader());
		return out.toString();
	}

	/** Runs console lines; gives what they printed. */
	protected String run(String... lines) {
		out.reset();
		for (String line : lines) {
			server.command(line);
		}
		return out.toString();
	}

	protected static String read(String path) throws IOException {
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}

	protected static void write(String path, String text) throws IOException {
		new File(path).getParentFile().mkdirs();
		Files.write(new File(path).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
}
