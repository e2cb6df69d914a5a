/*
 * Prints messages to standard output, gated by a numeric level.
 */
package sfx;

public class SfxLogger implements ISfxLogger
{
  /**
   * The default of 3 prints log and logError output but not logDebug, which needs 4 or more; a
   * negative level silences everything.
   */
  private int _level = 3;
  
  @Override
  public void logDebug(String message)
  {
    if( _level >= 4 ){
      System.out.println(message);
    }
  }
  
  @Override
  public void log(String message)
  {
    if( _level >= 0 ){
      System.out.println(message);
    }
  }
  
  public void logError(String message)
  {
    if( _level >= 0 ){
      System.out.println(message);
    }
  }
  
  public String limitString(String s, int len)
  {
    if( s.length() > len ){
      // The result can exceed len by the three dots: ("abcdef", 3) gives "abc...".
      s = s.substring(0, len) + "...";
    }
    return s;
  }
  
  @Override
  public int getLogLevel()
  {
    return _level;
  }
  
  @Override
  public void setLogLevel(int level)
  {
    _level = level;
  }

}
