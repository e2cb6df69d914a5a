/*
 * Collects absolute paths of files under a root directory by a recursive walk, keeping those whose
 * path ends with a given extension. Every public finder except findAllByFilename goes through
 * visitAllFiles, which appends matches to a list the caller supplies. The name-based finders first
 * collect by the name's extension and then keep only paths whose last component equals the name,
 * ignoring case. Two settings on the instance shape every walk: setSkipSVNDir prunes directories
 * whose path contains ".svn", and addDirToScan limits results to files lying under a directory
 * component with one of the added names. Set both before searching, because the walk reads them.
 */
package sfx;

import java.io.File;
import java.util.ArrayList;

public class SfxFileFinder
{
  private boolean skipSvnDir;
  /**
   * Holds directory names, not paths; while the list is empty, a matching file is kept wherever it
   * lies.
   */
  private ArrayList<String> dirsToScanL = new ArrayList<String>();
  
  public void setSkipSVNDir(boolean skip)
  {
    skipSvnDir = skip;
  }
  
  public void addDirToScan(String dir)
  {
    dirsToScanL.add(dir);
  }
  
  public void findAll(String path, ArrayList<String> L, String extension)
  {
    File dir = new File(path);
    // Integer.MAX_VALUE acts as an unlimited depth.
    visitAllFiles(dir,L,extension, Integer.MAX_VALUE);
  }
  
  
  /**
   * With depth 1, only files directly inside path are collected; with 0, a directory yields
   * nothing and only a path that is itself a file is tested.
   */
  public void findAllToDepth(String path, ArrayList<String> L, String extension, int recurseDepth)
  {
    File dir = new File(path);
    visitAllFiles(dir,L,extension, recurseDepth);
  }

  public void findAllInstancesOfFilename( String path, ArrayList<String> L, String filename)
  {
    int pos = filename.lastIndexOf(".");
    // A name with no dot has no extension to search by, so nothing is added.
    if( pos < 0 ){
      return;
    }
    String extension = filename.substring(pos);
    
    ArrayList<String> tmpL = new ArrayList<String>();
    findAll(path, tmpL, extension);

    // The leading separator forces a whole-name match: "a.txt" matches ".../a.txt" but not
    // ".../data.txt".
    String target = File.separator + filename.toLowerCase();
    for(String tmpPath  : tmpL){
      if( tmpPath.toLowerCase().endsWith(target)){
        L.add(tmpPath);
      }
    }
  }
  

  /**
   * Only the extension of filename matters: "x.java" returns every .java file under path, and a
   * name without a dot returns an empty list.
   */
  public ArrayList<String> findAllByExtension( String path, String filename)
  {
    ArrayList<String> tmpL = new ArrayList<String>();
    int pos = filename.lastIndexOf(".");
    if( pos < 0 ){
      return tmpL;
    }
    String extension = filename.substring(pos);
    
    tmpL = new ArrayList<String>();
    findAll(path, tmpL, extension);
    return tmpL;
  }
  

  /**
   * Filters an already collected list instead of walking the disk, matching the whole last path
   * component without regard to case.
   */
  public void findAllByFilename( String path, ArrayList<String> inputL, ArrayList<String> L, String filename)
  {
    String target = File.separator + filename.toLowerCase();
    for(String tmpPath  : inputL){
      if( tmpPath.toLowerCase().endsWith(target)){
        L.add(tmpPath);
      }
    }
  }
  
  
  public void visitAllFiles(File dir, ArrayList<String> L, String extension, int recurseDepth )
  {
    // A missing path silently adds nothing.
    if( !dir.exists() ){
      return;
    }
    if (dir.isDirectory())
    {
      String dirPath = dir.getAbsolutePath();
      
      // This is a substring test on the absolute path, so every directory beneath an .svn
      // directory, or with .svn anywhere in its path, is pruned too.
      if( skipSvnDir && dirPath.contains(".svn") ){
        return;
      }
      
      String[] children = dir.list();
      // list() returns null when the directory cannot be read, and that case is treated as empty.
      if( children == null ){
        return;
      }
      for(int i=0; i<children.length; i++){
        // Depth is checked for each child before descending, and each level down uses one unit.
        if( recurseDepth > 0 ){
          visitAllFiles(new File(dir, children[i]), L, extension, recurseDepth-1);
        }
      }
    }
    else
    {
      String path = dir.getAbsolutePath();
      if( extension != null ){
        // This is a plain, case-sensitive suffix test; a null extension accepts every file.
        if( !path.endsWith(extension) ){
          return;
        }
      }
      
      if( dirsToScanL.size() != 0 ){
        for( String scanDir : dirsToScanL){
          // Separators on both sides make the name match a whole directory component: "src"
          // matches ".../src/A.java" but not ".../mysrc/A.java". A path matching several entries
          // is added once per entry.
          if( path.indexOf(File.separator + scanDir + File.separator ) >= 0 ){
            L.add(path);
          }
        }
      }else{
        L.add(path);
      }
    }
  }
}
