/*
 * Wraps another logger, forwarding each message to it while keeping a copy in memory that
 * getLogLines returns.
 */
package sfx;

import java.util.ArrayList;

public class SfxLogAccumulator implements ISfxLogger
{
  private ArrayList<String> _logLinesL = new ArrayList<String>();
  private ISfxLogger _logger;

  public SfxLogAccumulator(ISfxLogger logger)
  {
    // Must be non-null, because every log call forwards to it.
    _logger = logger;
  }
  
  @Override
  public void log(String msg)
  {
    _logLinesL.add(msg);
    _logger.log(msg);
  }

  @Override
  public void logDebug(String msg)
  {
    _logLinesL.add(msg);
    // Debug messages are recorded and then forwarded through the wrapped logger's log, not its
    // logDebug, so its debug filtering does not apply.
    _logger.log(msg);
  }

  public ArrayList<String> getLogLines()
  {
    // Returns the live list, so later messages appear in it and changes made by callers affect it.
    return _logLinesL;
  }

  @Override
  public int getLogLevel()
  {
    return 0;
  }

  @Override
  public void setLogLevel(int level)
  {
  }
  
}
