/*
 * Small path and file helpers: PathCombine joins through SfxPathParser.appendSubDir, PathCombine3
 * nests two joins, and fileExists is false for directories.
 */
package sfx;

import java.io.File;

public class SfxFileUtils
{
	public String getCurrentDir()
	{
		return System.getProperty("user.dir");
	}
	
	/**
	 * An empty dir gives name unchanged.
	 */
	public String PathCombine(String dir, String name)
	{
		if (dir.isEmpty()) return name;
		return SfxPathParser.appendSubDir(dir, name);
	}
	
	public String PathCombine3(String a, String b, String c)
	{
		return PathCombine(PathCombine(a, b), c);
	}
	
	public boolean fileExists(String path) throws Exception
	{
		return new File(path).isFile();
	}
}
