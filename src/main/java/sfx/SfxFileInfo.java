/*
 * Holds a file location as a directory and a bare file name, either given separately or split from
 * a full path at the last platform separator. getPath rejoins the two through
 * SfxFileUtils.PathCombine, and exists checks that joined path, so both depend on that helper.
 */
package sfx;

import java.io.File;

public class SfxFileInfo
{
  private String _filename = ""; // excludes directory
  private String _dir = "";

  public SfxFileInfo()
  {
  }

  public SfxFileInfo(String dir, String filename)
  {
    _dir = dir;
    _filename = filename;
  }

  public SfxFileInfo(String fullPath)
  {
    // With "/a/b.txt" and / as the separator, this gives dir "/a" and filename "b.txt"; a path
    // with no separator is all filename.
    int pos = fullPath.lastIndexOf(File.separatorChar);
    if (pos < 0) {
      _dir = "";
      _filename = fullPath;
    } else {
      _dir = fullPath.substring(0, pos);
      _filename = fullPath.substring(pos + 1);
    }
  }

  public String getPath()
  {
    SfxFileUtils utils = new SfxFileUtils();
    return utils.PathCombine(_dir, _filename);

  }
  
  public boolean exists()
  {
    boolean result = false;
    SfxFileUtils utils = new SfxFileUtils();
    // Any exception from the check is printed and reported as the file not existing.
    try{
      result = utils.fileExists(getPath());
    }catch(Exception e){
      e.printStackTrace();
    }
    
    return result;
  }

  public String getDir()
  {
    return _dir;
  }

  public String getFilename()
  {
    return _filename;
  }

  public String getFilenameWithoutExtension()
  {
    // Cuts at the last dot only: "a.tar.gz" gives "a.tar", and ".profile" gives an empty string.
    int pos = _filename.lastIndexOf('.');
    if (pos < 0) {
      return _filename;
    } else {
      return _filename.substring(0, pos);
    }
  }
}
