/*
 * Locates an install root by probing a fixed list of drive paths and builds content and settings
 * paths beneath it. Every getter calls findInstallDir again, so each call probes the disk anew.
 * When no candidate exists, the root is the empty string.
 */
package sfx;

import java.io.File;

public class SfxAcademy
{

	/**
	 * Candidates are tried in array order and the first existing one wins. Its trailing
	 * "\data\content" is removed, so "D:\autoskill\academy\data\content" yields
	 * "D:\autoskill\academy". Returns "" when none exist.
	 */
	public String findInstallDir() throws Exception
	{
		final String possibles[] = 
		{
			"C:\\academy\\data\\content",
			"C:\\autoskill\\academy\\data\\content",
			"D:\\academy\\data\\content",
			"D:\\autoskill\\academy\\data\\content",
			"E:\\academy\\data\\content",
			"E:\\autoskill\\academy\\data\\content",
		};
		
		for (String path : possibles)
		{
			if (dirExists(path))
			{
				return path.replace("\\data\\content", "");
			}
		}
		
		return "";
	}
	
	public String getClientContentDir() throws Exception
	{
		final SfxFileUtils u = new SfxFileUtils();
		String d = findInstallDir();
		return u.PathCombine(d, "client");
	}
	
	public String getServerContentDir() throws Exception
	{
		final SfxFileUtils u = new SfxFileUtils();
		String d = findInstallDir();
		return u.PathCombine(d, "server");
	}
	
	/**
	 * Nests the product name under the client content directory's "static" folder.
	 */
	public String getProductContentDir(String product) throws Exception
	{
		final SfxFileUtils u = new SfxFileUtils();
		String dir = getClientContentDir();
		
		return u.PathCombine3(dir, "static", product);
	}
	
	public String getServerSharedContentDir() throws Exception
	{
		final SfxFileUtils u = new SfxFileUtils();
		String d = findInstallDir();
		return u.PathCombine(d, "server\\shared");
	}
	
	public String getAcademyIniPath() throws Exception
	{
		final SfxFileUtils u = new SfxFileUtils();
		String d = findInstallDir();
		return u.PathCombine(d, "update\\Academy.ini");
	}
	
	/**
	 * Uses exists(), so a plain file at the path also counts as found.
	 */
	private boolean dirExists(String path) throws Exception
	{
		File theDir = new File(path);
		return theDir.exists();
	}
	
}
