package com.dallavan.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Commands run in one shell; output larger than a pipe holds comes back whole, or is dropped when not asked for. */
public class ShellUtilsTest {
    private static final String[] LARGE_OUTPUT = {
            "head -c 200000 /dev/zero | tr '\\0' 'a'",
            "head -c 200000 /dev/zero | tr '\\0' 'b' >&2"};

    @Test(timeout = 60000)
    public void largeOutputOnBothStreamsComesBackWhole() {
        ShellUtils.CommandResult result = ShellUtils.runCommand(LARGE_OUTPUT, false, true);
        assertEquals(0, result.exitCode);
        assertEquals(200000, result.successMsg.length());
        assertEquals(200000, result.errorMsg.length());

        ShellUtils.CommandResult quiet = ShellUtils.runCommand(LARGE_OUTPUT, false, false);
        assertEquals(0, quiet.exitCode);
        assertNull(quiet.successMsg);
    }
}
