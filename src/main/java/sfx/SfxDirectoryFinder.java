/*
 * Collects directory paths by walking a tree recursively. Filters set beforehand decide which
 * paths are added, and paths containing ".svn" can be skipped. The starting directory itself is
 * never added, because the first call passes addFlag false.
 */
package sfx;

import java.io.File;
import java.util.ArrayList;

public class SfxDirectoryFinder
{
	private boolean skipSvnDir;
	private ArrayList<String> dirsToScanL;

	private boolean verboseLogging;
	private SfxContext _ctx;
	
	public SfxDirectoryFinder(SfxContext ctx)
	{
		_ctx = ctx;
		dirsToScanL = new ArrayList<String>();
	}
	
	public void setSkipSVNDir(boolean b)
	{
		skipSvnDir = b;
	}
	
	public void setVerboseLogging(boolean value)
	{
		verboseLogging = value;
	}

	public void addDirToScan(String dir)
	{
		dirsToScanL.add(dir);
		
	}
	
	/**
	 * With no filters, every directory matches. An "ENDSWITH:" entry tests whether the last path
	 * segment contains the remaining text, and other entries test whether the full path contains
	 * them. Both tests are case-sensitive.
	 */
	private boolean matchesADirToScan(String dirPath)
	{
		if (dirsToScanL.size() == 0) return true;
		
		final String endsWithPrefix = "ENDSWITH:";
		
		for (String tmp : dirsToScanL)
		{
			if (tmp.startsWith(endsWithPrefix))
			{
				String s = tmp.substring(endsWithPrefix.length()); 
				SfxPathParser parser = new SfxPathParser(dirPath);
				String finalSubDir = parser.getFinalSubDir();

				if (finalSubDir.indexOf(s) >= 0)
				{
					return true;
				}
			}
			else
			{
				if (dirPath.indexOf(tmp) >= 0)
				{
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Depth 1 visits only the immediate children. They are added if they match, but not descended
	 * into.
	 */
	public void find(String path, ArrayList<String> L)
	{
		File ff = new File(path);
		visitAllDirectories(ff, L, 1, false);
	}
	
	public void findAll(String path, ArrayList<String> L)
	{
		File ff = new File(path);
		visitAllDirectories(ff, L, Integer.MAX_VALUE, false);
	}

	/**
	 * Non-directories end the walk at once. A skipped ".svn" path also prunes its whole subtree. A
	 * null result from list(), which can come from an I/O failure, stops this branch.
	 */
	public void visitAllDirectories(File dir, ArrayList<String> L, int recurseDepth, boolean addFlag)
	{
		if (!dir.isDirectory())
		{
			return;
		}
		
		String dirPath = dir.getAbsolutePath();

		if (skipSvnDir)
		{
			if (dirPath.contains(".svn"))
			{
				return;
			}
		}
			
		if (addFlag)
		{
			if (matchesADirToScan(dirPath))
			{
				log("dir: " + dir);
				L.add(dirPath);
			}
		}
		
		if (recurseDepth > 0)
		{
			String[] children = dir.list();
			if (children == null)
			{
				return;
			}
	
			for (int i=0; i<children.length; i++) 
			{
				visitAllDirectories(new File(dir, children[i]), L, recurseDepth-1, true);
			}
		}
	}

	private void log(String s)
	{
		if (verboseLogging == false) return;

		_ctx.log(s);
	}
	
}
