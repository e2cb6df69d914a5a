/*
 * Builds and splits path strings. The static helpers build paths by ensuring a trailing platform
 * separator, and an instance wraps one path to pull out its last component as a directory name or
 * a file name.
 */
package sfx;

import java.io.File;

public class SfxPathParser
{
  private String _path;

  public SfxPathParser(String path)
  {
    _path = path;
  }
  
  public static String appendBackslash(String path)
  {
    // Trims surrounding whitespace first, so " /a " becomes "/a/" with / as the separator.
    path = path.trim();
    if( ! path.endsWith(File.separator)){
      path = path + File.separator; 
    }
    return path;
  }
  
  public static String appendSubDir(String path, String subDir)
  {
    String s = appendBackslash(path);    
    return s + subDir;
  }
  
  public String getFinalSubDir() 
  {
    String path = _path;
    // Dropping a trailing separator lets "/a/b/" and "/a/b" both give "b"; a path with no
    // separator gives an empty string.
    if( path.endsWith(File.separator) ){
      path = path.substring(0, path.length()-1);
    }
    int pos = path.lastIndexOf(File.separator);
    if( pos < 0 ) return "";
    return path.substring(pos+1);
  }
  
  public String getFilename() 
  {
    String path = _path;
    // A trailing separator means there is no file name. "/a/b.txt" gives "b.txt", but a bare
    // "b.txt" gives an empty string.
    if( path.endsWith(File.separator) ){
      return "";
    }
    int pos = path.lastIndexOf(File.separator);
    if( pos < 0 ) return "";
    return path.substring(pos+1);
  }
  
}
