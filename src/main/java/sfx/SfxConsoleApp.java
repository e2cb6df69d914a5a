/*
 * Base class for console programs. It offers printing, verbose printing, error counting and lookup
 * of command-line values.
 */
package sfx;

public abstract class SfxConsoleApp
{
	/**
	 * Holds one argument's text, which defaults to "" until set.
	 */
	public static class ArgValue
	{
		private String _val = "";
		
		public String getValue() { return _val; }
		public void setValue(String val) { _val = val; }
		
		/**
		 * True only for "true", ignoring case and surrounding whitespace.
		 */
		public boolean getBoolValue()
		{
			String s = _val.trim().toLowerCase();
			return s.equals("true");
		}
		
		/**
		 * Throws NumberFormatException on the default "" or any non-numeric text.
		 */
		public int getIntValue()
		{
			return Integer.parseInt(_val);
		}
		
	}
	

	protected int errorCount;
	protected boolean verboseLogging;
	
	protected abstract void run(String[] args) throws Exception;
	
	public void log(String s)
	{
		System.out.println(s);
	}
	
	public void logVerbose(String s)
	{
		if (verboseLogging)
		{
			log(s);
		}
	}
	
	public void logError(String s)
	{
		errorCount++;
		log("ERROR: " + s);
	}
	
	public int getErrorCount()
	{
		return errorCount;
	}
	
	
	/**
	 * Uses the first argument that contains argName anywhere, ignoring case. The value starts one
	 * character after the name, so for "-out=a.txt" and "-out" it is "a.txt". For a bare "-out",
	 * the length 4 is below 5, so the value is "".
	 */
	public boolean hasArg(String[] args, String argName, ArgValue valueObj)
	{
		for (String s : args)
		{
			if (contains(s, argName))
			{
				// get the parameter
				int pos = s.toLowerCase().indexOf(argName.toLowerCase());
				if (s.length() < pos + argName.length() + 1)
				{
					valueObj.setValue("");
				}
				else
				{
					valueObj.setValue(s.substring(pos + argName.length() + 1));
				}
		
				return true;
			}
		}
		
		return false;
	}
	


	private boolean contains(String s, String fragment)
	{
		s = s.toLowerCase();
		
		if (s.indexOf(fragment.toLowerCase()) >= 0) return true;
		return false;
	}
	
}
