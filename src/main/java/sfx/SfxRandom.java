/*
 * Appends a random number from 0 to 9999 to a prefix, so "tmp" might give "tmp42"; repeats are
 * possible.
 */
package sfx;

import java.util.Random;

public class SfxRandom
{

  public static String genRandomString( String prefix  )
  {
    Random randomGenerator = new Random();
    int n = randomGenerator.nextInt(10000);
    return String.format("%s%d", prefix, n);
  }
  
}
