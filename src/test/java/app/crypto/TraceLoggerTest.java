package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** TraceLogger's log calls that need no hidden class name, and checksumHex. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TraceLoggerTest {

    @Test
    public void loggerWritesAtItsLevelsWithItsPrefix() throws Throwable {
        ShadowLog.clear();
        TraceLogger.warn("w1");
        TraceLogger.debug("d1");
        TraceLogger logger = new TraceLogger("P:");
        logger.warnPrefixed("w2");
        logger.debugWithPrefix("d2");
        logger.begin();
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.equals("w1") || item.msg.equals("d1") || item.msg.startsWith("P:")) lines.add(item.type + " " + item.msg);
        }
        assertEquals(5, lines.size());
        assertEquals(Log.WARN + " w1", lines.get(0));
        assertEquals(Log.DEBUG + " d1", lines.get(1));
        assertTrue(lines.get(2).startsWith(Log.WARN + " P:") && lines.get(2).endsWith("w2"));
        assertTrue(lines.get(3).startsWith(Log.DEBUG + " P:") && lines.get(3).endsWith("d2"));
        assertTrue(lines.get(4).startsWith(Log.DEBUG + " P:"));
    }

    @Test
    public void checksumHexIsCrc32() throws Throwable {
        assertEquals("cbf43926", TraceLogger.checksumHex("123456789"));
    }
}
