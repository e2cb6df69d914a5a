/*
 * Exercises SfxCmdRunner and SfxConsoleApp. The runner matches commands by name or alias and hands
 * arguments to exec through a parser, keeping the last command line and whether quit ran. The
 * console app is checked for argument lookup, value conversion, and error and verbose logging.
 */
package sfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * Typed commands and the console app's arguments and logging.
 */
public class SfxCommandsTest
{
	@Test
	public void runsTheMatchingCommand() throws Exception
	{
		SfxLogAccumulator acc = new SfxLogAccumulator(new SfxLogger());
		SfxCmdRunner runner = new SfxCmdRunner(new SfxContext(acc));
		// A one-element array lets the anonymous subclass hand the parser back out of exec.
		final SfxCmdParser[] seen = new SfxCmdParser[1];
		runner.addCmd(new SfxCmdRunner.SfxCmd("copy", "cp")
		{
			@Override
			public boolean exec(SfxContext ctx, SfxCmdParser parser)
			{
				seen[0] = parser;
				return super.exec(ctx, parser);
			}
		});
		runner.addCmd(new SfxCmdRunner.SfxCmd("list"));
		runner.setQuitCmd(new SfxCmdRunner.SfxCmd("quit"));
		assertEquals(Arrays.asList("copy", "list", "quit"), runner.getAllCmds());
		
		// The alias cp selects copy; argument 1 is the first word after the command, and
		// safeGetArg gives "" past the end.
		assertTrue(runner.run("cp a.txt 3"));
		assertEquals("a.txt", seen[0].getArg(1));
		assertEquals(3, seen[0].getIntArg(2));
		assertEquals("", seen[0].safeGetArg(3));
		assertEquals("cp a.txt 3", runner.getLastCmdLine());
		assertTrue(runner.run("list"));
		// Each executed command logs "EXEC: " plus its main name, even when it is called by its
		// alias.
		assertEquals(Arrays.asList("EXEC: copy", "EXEC: list"), acc.getLogLines());
		assertFalse(runner.quitCmdWasRun());
		
		// An unknown or empty line returns false and resets the last command line to null.
		assertFalse(runner.run("unknown"));
		assertNull(runner.getLastCmdLine());
		assertTrue(runner.run("copy"));
		assertFalse(runner.run(""));
		assertNull(runner.getLastCmdLine());
		assertFalse(runner.quitCmdWasRun());
		
		assertTrue(runner.run("quit"));
		assertTrue(runner.quitCmdWasRun());
	}
	
	static class App extends SfxConsoleApp
	{
		final ArrayList<String> lines = new ArrayList<String>();
		
		@Override
		protected void run(String[] args)
		{
		}
		
		@Override
		public void log(String s)
		{
			lines.add(s);
		}
	}
	
	@Test
	public void consoleAppArgumentsAndLogging()
	{
		App app = new App();
		SfxConsoleApp.ArgValue v = new SfxConsoleApp.ArgValue();
		// The name matches despite case, and the value is the text after "=".
		assertTrue(app.hasArg(new String[] { "-in=x", "-OUT=foo" }, "-out", v));
		assertEquals("foo", v.getValue());
		assertFalse(app.hasArg(new String[] { "-in=x" }, "-verbose", v));
		
		// " True " counts as true after trimming and case folding, while "yes" is false.
		v.setValue(" True ");
		assertTrue(v.getBoolValue());
		v.setValue("yes");
		assertFalse(v.getBoolValue());
		v.setValue("42");
		assertEquals(42, v.getIntValue());
		
		// Each logError adds to the count and logs with an ERROR: prefix, repeats included;
		// logVerbose output is dropped until verboseLogging is set.
		app.logError("bad");
		app.logError("bad");
		assertEquals(2, app.getErrorCount());
		app.logVerbose("hidden");
		app.verboseLogging = true;
		app.logVerbose("shown");
		assertEquals(Arrays.asList("ERROR: bad", "ERROR: bad", "shown"), app.lines);
	}
}
