/*
 * Gathers appended strings in order and returns them as one text.
 */
package sfx;

public class SfxTextBuilder
{
	private StringBuilder _sb = new StringBuilder();
	
	public void append(String s)
	{
		_sb.append(s);
	}
	
	public String getText()
	{
		return _sb.toString();
	}
}
