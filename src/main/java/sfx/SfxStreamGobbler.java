/*
 * Reads a process's standard output on a separate thread, collecting each line into a list. The
 * constructor starts the thread, so reading begins at construction; callers poll isFinished and
 * read getTextLines once it returns true. Reading ends at end of stream or on any exception, which
 * is swallowed.
 */
package sfx;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class SfxStreamGobbler extends SfxBaseObj implements Runnable
{
  private Process p;
  /**
   * Volatile so the polling thread sees the flag. Because it is written after the last add, a
   * reader that sees true also sees all the lines.
   */
  private volatile boolean finished = false;
  private ArrayList<String> textL;

  public SfxStreamGobbler(SfxContext ctx, Process p)
  {
    super(ctx);
    this.p = p;
    this.textL = new ArrayList<String>();
    // Started last, after the fields are set, because run uses p and textL.
    new Thread(this).start();
  }

  public boolean isFinished()
  {
    return finished;
  }

  public ArrayList<String> getTextLines()
  {
    return textL;
  }

  @Override
  public void run()
  {
    try {
      InputStream is = p.getInputStream();
      InputStreamReader isr = new InputStreamReader(is);
      BufferedReader br = new BufferedReader(isr);
      String line;
      while ((line = br.readLine()) != null) {
        textL.add(line);
      }
    } catch (Exception e) {
    }
    finished = true;
  }
}
