/*
 * Dispatches text command lines to registered commands. run parses the line and hands it to the
 * first command, in registration order, whose matches accepts it. It then records that command,
 * the line and a run count, so callers can ask afterwards whether the quit command ran. Commands
 * share the SfxContext given at construction.
 */
package sfx;

import java.util.ArrayList;
import java.util.List;

public class SfxCmdRunner
{

	public static interface ISfxCmd
	{
		boolean matches(SfxCmdParser parser);
		
		boolean exec(SfxContext ctx, SfxCmdParser parser) throws Exception;
		
		String getCmdDescription();
	}
		
	/**
	 * Base command that matches its name or optional alias. Both are lowercased at construction,
	 * and exec only logs the name.
	 */
	public static class SfxCmd implements ISfxCmd
	{
		String _cmd;
		String _alias;
		
		public SfxCmd(String cmd)
		{
			this(cmd, "");
		}

		public SfxCmd(String cmd, String alias)
		{
			_cmd = cmd.toLowerCase();
			_alias = alias.toLowerCase();
		}
		
		@Override
		public boolean matches(SfxCmdParser parser)
		{
			if (parser.matches(_cmd)) return true;
			if (!_alias.isEmpty() && parser.matches(_alias)) return true;
			return false;
		}
		
		@Override
		public boolean exec(SfxContext ctx, SfxCmdParser parser)
		{
			ctx.log("EXEC: " + _cmd);
			return true;
		}
		
		@Override
		public String getCmdDescription()
		{
			return _cmd;
		}
	}
	
	
	
	ArrayList<ISfxCmd> _cmdL = new ArrayList<ISfxCmd>();
	
	public int _runCounter = 0;
	
	private ISfxCmd _quitCmd;
	private ISfxCmd _lastCmdRun;
	private SfxContext _ctx;
	private String _lastCmdLineString;
	
	public SfxCmdRunner(SfxContext ctx)
	{
		_ctx = ctx;
	}
	
	public void addCmd(ISfxCmd cmd)
	{
		_cmdL.add(cmd);
	}
	
	/**
	 * Also registers the command, so it takes part in matching at its insertion position.
	 */
	public void setQuitCmd(ISfxCmd cmd)
	{
		_quitCmd = cmd;
		addCmd(cmd);
	}
	
	/**
	 * The last-run state is cleared before matching, so an unmatched line leaves quitCmdWasRun
	 * false and getLastCmdLine null. The boolean returned by exec is ignored, and only the first
	 * match runs.
	 */
	public boolean run(String line) throws Exception
	{
		SfxCmdParser parser = new SfxCmdParser(line);

		_lastCmdRun = null;
		_lastCmdLineString = null;
		
		for (ISfxCmd cmd : _cmdL)
		{
			if (cmd.matches(parser))
			{
				cmd.exec(_ctx, parser);

				_lastCmdRun = cmd;
				_runCounter++;
				_lastCmdLineString = line;
				return true;
			}
		}

		return false;
	}
	
	public boolean quitCmdWasRun()
	{
		if (_lastCmdRun != null)
		{
			if (_lastCmdRun == _quitCmd)
			{
				return true;
			}
		}
		
		return false;
	}
	
	public String getLastCmdLine()
	{
		return _lastCmdLineString;
	}

	/**
	 * Descriptions are listed in registration order.
	 */
	public List<String> getAllCmds()
	{
		final ArrayList<String> L = new ArrayList<String>();
		
		for (ISfxCmd cmd : _cmdL)
		{
			L.add(cmd.getCmdDescription());
		}
		
		return L;
	}
	
}
