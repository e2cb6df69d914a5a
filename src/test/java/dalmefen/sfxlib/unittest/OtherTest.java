/*
 * Prints the current directory and a formatted timestamp. It makes no assertions, so it passes
 * unless an exception is thrown.
 */
package dalmefen.sfxlib.unittest;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import sfx.SfxFileUtils;

public class OtherTest
{
	@Test
	public void test() throws Exception
	{
		final SfxFileUtils u = new SfxFileUtils();
		
		log("CURRENT DIR: " + u.getCurrentDir());
		
		Date date = new Date();
		// In SimpleDateFormat, hh is the 12-hour clock field and has no AM/PM marker here.
		SimpleDateFormat dt1 = new SimpleDateFormat("yyyy_MMdd-hhmmss");
		
		System.out.println(dt1.format(date));
	}
	
	private void log(String msg)
	{
		System.out.println(msg);
	}
	
}
