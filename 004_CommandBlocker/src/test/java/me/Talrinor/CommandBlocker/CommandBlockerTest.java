package me.Talrinor.CommandBlocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import standin.ServerSession;

public class CommandBlockerTest extends ServerSession {
    private static final String LIST = "plugins/CommandBlocker/CommandBlocker.txt";

    @Test
    public void enableCreatesTheListAndStopDeactivates() throws Exception {
        assertTrue(start().startsWith("[CommandBlocker] activated\n"));
        assertEquals("", read(LIST));
        assertTrue(run("stop").startsWith("[CommandBlocker] deactivated\n"));
    }

    @Test
    public void blockingChecksEveryPlayerByWholeWords() throws Exception {
        write(LIST, "/op\n/Spawn\n");
        assertTrue(start().contains("[CommandBlocker] Blocked Commands: /op\n"));
        run("join Alice", "join Bob", "op Bob");
        String blocked = ": \u00a7c[CommandBlocker] This Command is blocked!\n";
        // Case is ignored on both sides, so /OP Bob meets /op and /spawn meets /Spawn, while /ops
        // and /warp run; Bob is blocked even though he is an op.
        assertEquals("Alice" + blocked, run("Alice /OP Bob"));
        assertEquals("Alice" + blocked, run("Alice /spawn"));
        assertEquals("Alice ran /ops\n", run("Alice /ops"));
        assertEquals("Alice ran /warp\n", run("Alice /warp"));
        assertEquals("Bob" + blocked, run("Bob /op"));
    }
}
