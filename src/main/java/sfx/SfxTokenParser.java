/*
 * Pulls out a delimited value that follows an attribute name in a stored string.
 */
package sfx;

public class SfxTokenParser
{
  private String _s;

  public SfxTokenParser(String s)
  {
    _s = s;
  }

  public String getValue(String attrName, char delim)
  {
    if (_s == null)
      return null;
    // This is a plain substring search, so the first occurrence wins even inside a longer name: in
    // "rename='a' name='b'", "name" finds a.
    int pos = _s.indexOf(attrName);
    if (pos < 0)
      return null;
    pos = _s.indexOf(delim, pos + attrName.length());
    if (pos < 0)
      return null;
    int pos2 = _s.indexOf(delim, pos + 1);
    if (pos2 < 0)
      return null;
    // Returns the text between the first two delimiters after the name, so "id='7'" with ' gives
    // "7"; any missing piece gives null.
    return _s.substring(pos + 1, pos2);
  }
}
