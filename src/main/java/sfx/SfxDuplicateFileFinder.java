/*
 * Finds file names that occur more than once in a list of paths. It keeps a map from each unique
 * name to its path, and that map is rebuilt on every call.
 */
package sfx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SfxDuplicateFileFinder
{
	private HashMap<String, String> _map = new HashMap<String, String>();
	private boolean _doLogging = true;
	
	/**
	 * Returns the count of extra occurrences, so three paths sharing one file name add 2. Every
	 * name seen twice or more is marked and then left out of the unique map.
	 */
	public int findDuplicatesByFilename(ArrayList<String> L, boolean doLogging)
	{
		_doLogging = doLogging;
		HashMap<String, String> tmpMap = new HashMap<String, String>();
		
		int dupCount = 0;
		
		for (String s : L)
		{
			SfxPathParser parser = new SfxPathParser(s);
			String filename = parser.getFilename();
			
			if (tmpMap.containsKey(filename))
			{
				log("DUPLICATE: " + filename);
				dupCount++;
				tmpMap.put(filename, "DUPLICATE:" + s);
			}
			else 
			{
				tmpMap.put(filename, s);
			}
		}
	
		_map = new HashMap<String, String>();
		for (Map.Entry<String, String> entry : tmpMap.entrySet())
		{
			String key = entry.getKey();
			String val = entry.getValue();
			
			if (val.indexOf("DUPLICATE:") < 0)
			{
				_map.put(key, val);
			}
		}
		
		return dupCount;
	}
	
	/**
	 * Returns the map object itself, which is replaced by the next findDuplicatesByFilename call.
	 */
	public HashMap<String, String> getUniqueValues()
	{
		return _map;
	}
	
	private void log(String s)
	{
		if (_doLogging)
		{
			System.out.println(s);
		}
	}
	
}
