/*
 * Captures System.out to check that SfxLogger filters by level. Also checks that SfxLogAccumulator
 * records lines and that SfxErrorTracker counts and logs each error. Last, it runs a shell process
 * to check that SfxStreamGobbler collects its output lines.
 */
package sfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

/**
 * Loggers, the error tracker, and process output.
 */
public class SfxLoggingTest
{
	@Test
	public void loggersAndErrorTracker() throws Exception
	{
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Stdout is redirected here; the finally block restores it even if a logger call throws.
		System.setOut(new PrintStream(out, true));
		try
		{
			SfxLogger logger = new SfxLogger();
			// At the default level debug text is not printed; after setLogLevel(4) it is.
			logger.logDebug("debug hidden");
			logger.log("plain");
			logger.setLogLevel(4);
			logger.logDebug("debug shown");
		}
		finally
		{
			System.setOut(old);
		}
		String nl = System.lineSeparator();
		assertEquals("plain" + nl + "debug shown" + nl, out.toString());
		
		SfxLogAccumulator acc = new SfxLogAccumulator(new SfxLogger());
		acc.log("one");
		// The accumulator keeps debug lines as well, in call order.
		acc.logDebug("two");
		SfxErrorTracker tracker = new SfxErrorTracker(new SfxContext(acc));
		tracker.errorOccurred("disk full");
		tracker.errorOccurred("disk full");
		assertEquals(2, tracker.getErrorCount());
		assertEquals(Arrays.asList("one", "two", "ERROR: disk full", "ERROR: disk full"), acc.getLogLines());
	}
	
	@Test
	public void gobblesProcessOutput() throws Exception
	{
		// Needs sh on the path.
		Process p = new ProcessBuilder("sh", "-c", "echo one; echo two").start();
		SfxStreamGobbler gobbler = new SfxStreamGobbler(new SfxContext(new SfxLogger()), p);
		p.waitFor();
		// Polls up to 500 × 10 ms, about 5 seconds, because the gobbler may finish after the
		// process exits.
		for (int i = 0; i < 500 && !gobbler.isFinished(); i++)
		{
			Thread.sleep(10);
		}
		assertTrue(gobbler.isFinished());
		assertEquals(Arrays.asList("one", "two"), gobbler.getTextLines());
	}
}
