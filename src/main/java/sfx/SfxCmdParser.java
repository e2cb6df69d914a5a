package sfx;

import java.util.ArrayList;
import java.util.Scanner;

/**
 * Splits one command line into whitespace-separated tokens and answers questions about them by
 * position.
 */
public class SfxCmdParser
{
	String _line;
	ArrayList<String> _tokL = new ArrayList<String>();
	
	public SfxCmdParser(String line)
	{
		_line = line.trim();
		
		Scanner sc = new Scanner(line);
		while (sc.hasNext())
		{
			_tokL.add(sc.next());
		}
	}
	
	/**
	 * The command name is lowercased, but the first token is compared as typed. So "quit" matches
	 * the input "quit" but not "QUIT".
	 */
	public boolean matches(String cmd)
	{
		if (existsArg(0))
		{
			return (getArg(0).equals(cmd.toLowerCase()));
		}
		else
		{
			return false;
		}
	}

	/**
	 * An empty alias is never tried.
	 */
	public boolean matchesEither(String cmd, String alias)
	{
		if (matches(cmd)) return true;
		if (!alias.isEmpty() && matches(alias)) return true;
		return false;
	}
	
	public boolean existsArg(int index)
	{
		if (index < _tokL.size())
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Throws IndexOutOfBoundsException when index is not below the token count.
	 */
	public String getArg(int index)
	{
		return _tokL.get(index);
	}
	
	/**
	 * Throws NumberFormatException when the token is not an integer.
	 */
	public int getIntArg(int index)
	{
		String s = getArg(index);
		return Integer.parseInt(s);
	}
	
	/**
	 * Returns "" instead of throwing for a missing index.
	 */
	public String safeGetArg(int index)
	{
		if (!existsArg(index)) return "";
		return _tokL.get(index);
	}
	
}
