package sfx;

import java.io.File;

public class SfxAcademy
{
    public String findInstallDir() throws Exception
    {
    	// Candidates are checked in this order and the first existing one wins, so C: takes
    	// precedence over D: and E:.
    	String[] possibles = new String[] {
    			"C:\\academy\\data\\content",
    			"C:\\autoskill\\academy\\data\\content",
    			"D:\\academy\\data\\content",
    			"D:\\autoskill\\academy\\data\\content",
    			"E:\\academy\\data\\content",
    			"E:\\autoskill\\academy\\data\\content"
    	};
    	
    	
    	for ( String path : possibles )
    	{
    		if ( dirExists(path) )
    		{
    			// The install root is the found content path without its data\content suffix
    			path = path.replace("\\data\\content", "");
    			return path;
    		}
    	}
    	
    	// No candidate exists, so every getter below builds its path from this empty string.
    	return "";
    }
    
    public String getClientContentDir() throws Exception
    {
        SfxFileUtils sfu = new SfxFileUtils();
        String dir = findInstallDir();

        return sfu.PathCombine(dir, "client");
    }
    
    public String getServerContentDir() throws Exception
    {
    	SfxFileUtils sfu = new SfxFileUtils();
        String dir = findInstallDir();

        return sfu.PathCombine(dir, "server");
    }
    
    public String getProductContentDir(String product) throws Exception
    {
    	SfxFileUtils sfu = new SfxFileUtils();
    	String dir = getClientContentDir();
    	
    	// Product content lives under the client content dir, inside its static folder.
    	return sfu.PathCombine3(dir, "static", product);
    }
    
    public String getServerSharedContentDir() throws Exception
    {
        SfxFileUtils sfu = new SfxFileUtils();
        String dir = findInstallDir();
        
        return sfu.PathCombine(dir, "server\\shared");
    }
    
    public String getAcademyIniPath() throws Exception
    {
    	SfxFileUtils sfu = new SfxFileUtils();
        String dir = findInstallDir();
        
        return sfu.PathCombine(dir, "update\\Academy.ini");
    }
    
    private boolean dirExists(String path) throws Exception
    {
        File theDir = new File(path);

        // exists() is also true when the path is a regular file, not only a directory.
        if (theDir.exists()) {
            return true;
        }
        return false;
    }
}
