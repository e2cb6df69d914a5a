/*
 * Measures elapsed wall-clock milliseconds between start and stop, or from start to now.
 */
package sfx;

public class SfxStopwatch
{
  private long _startTicks;
  private long _stopTicks; // stops

  public void start()
  {
    _startTicks = System.currentTimeMillis();
  }

  public void stop()
  {
    _stopTicks = System.currentTimeMillis();
  }

  public int currentDuration()
  {
    long dur = System.currentTimeMillis() - _startTicks;
    return ((int) dur);
  }

  public int duration()
  {
    // Call start and then stop first. The long difference is cast to int, which wraps for spans
    // over about 24.8 days.
    long dur = _stopTicks - _startTicks;
    return ((int) dur);
  }
}
