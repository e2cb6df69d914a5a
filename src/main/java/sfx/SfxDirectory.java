/*
 * Static helpers for case-insensitive path tests and for creating directories.
 */
package sfx;

import java.io.File;

public class SfxDirectory
{

	public static boolean pathContains(String path, String substring)
	{
		path = path.toLowerCase();
		String s = substring.toLowerCase();
		
		if (path.indexOf(s) >= 0) return true;
		return false;
	}
	
	public static boolean pathContainsSubDir(String path, String substring)
	{
		return pathContains(path, File.separator + substring);
	}

	/**
	 * Requires the separator plus substring somewhere in the path, and the path to end with
	 * substring. Both checks ignore case.
	 */
	public static boolean pathEndsWithSubDir(String path, String substring)
	{
		if (!pathContains(path, File.separator + substring))
		{
			return false;
		}
		
		path = path.toLowerCase();
		return path.endsWith(substring.toLowerCase());
	}
	
	public static boolean dirExists(String path) throws Exception
	{
		File theDir = new File(path);
		return theDir.exists();
	}

	
	/**
	 * Tries subdirPrefix followed by 1 through 199 and creates the first candidate that does not
	 * exist. Returns "" if all 199 exist. The result of mkdirs is not checked.
	 */
	public static String createTempDir(String baseDir, String subdirPrefix) throws Exception
	{
		final int maxdirs = 200;
		
		for (int i = 1; i < maxdirs; i++)
		{
			String path = SfxPathParser.appendSubDir(baseDir, subdirPrefix + i);

			if (!dirExists(path))
			{
				new File(path).mkdirs();
				return path;
			}
		}
		
		return "";
	}	

	public static boolean createDir(String path) throws Exception
	{
		return new File(path).mkdirs();
	}
	
}
