package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Process;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

/** Pattern search in files and the kill helpers (Robolectric's Process records the kill). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TamperDetectionTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Pattern2[] patterns(String... s) {
        Pattern2[] p = new Pattern2[s.length];
        for (int i = 0; i < s.length; i++) p[i] = new Pattern2(s[i].getBytes());
        return p;
    }

    @Test
    public void patternSearchFindsFirstAndAllPatternsWithinTheLimit() throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), "..frida..aaab..frida".getBytes());
        Pattern2[] p = patterns("xposed", "aab", "frida");
        int[][] table = PatternSearch.buildFailureTable(p);
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            assertEquals(2, PatternSearch.indexOfFirstMatch(raf, p, table, 100));
            raf.seek(0);
            assertEquals(-1, PatternSearch.indexOfFirstMatch(raf, p, table, 6));
            raf.seek(0);
            assertEquals(new HashSet<>(Arrays.asList(1, 2)), PatternSearch.findAllMatches(raf, p, table, file.length()));
        }
    }

    @Test
    public void chunkedSearchKeepsTheTailSoASplitPatternIsFound() throws Exception {
        byte[] data = new byte[5000];
        System.arraycopy("frida".getBytes(), 0, data, 4094, 5);
        File file = folder.newFile();
        Files.write(file.toPath(), data);
        PatternSearch search = new PatternSearch(file, 16);
        assertTrue(search.readNextChunk());
        assertFalse(search.bufferContains("frida".getBytes()));
        assertTrue(search.readNextChunk());
        assertTrue(search.bufferContains("frida".getBytes()));
        assertFalse(search.readNextChunk());
    }

    @Test
    public void patternsOrderByLengthThenBytesAndCompareByContent() {
        StringBuilder order = new StringBuilder();
        for (Object p : new TreeSet<>(Arrays.asList(patterns("bb", "a", "ab", "b")))) order.append(new String(((Pattern2) p).bytes)).append(' ');
        assertEquals("a b ab bb ", order.toString());
        assertTrue(new Pattern2("ab".getBytes()).equals(new Pattern2("ab".getBytes())));
        assertEquals(1, new HashSet<>(Arrays.asList(patterns("ab", "ab"))).size());
    }

    @Test
    public void killHelpersKillTheOwnProcess() {
        int pid = Process.myPid();
        TamperGuard.terminateProcess();
        assertTrue(ShadowProcess.wasKilled(pid));
        ShadowProcess.clearKilledProcesses();
        ProcessKiller.killProcess();
        assertTrue(ShadowProcess.wasKilled(pid));
        ShadowProcess.clearKilledProcesses();
        CrashHandler.INSTANCE.invoke(new IllegalStateException("crash"));
        assertTrue(ShadowProcess.wasKilled(pid));
    }
}
