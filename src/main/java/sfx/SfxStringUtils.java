package sfx;

public class SfxStringUtils
{
  /**
   * ("size=42px", "size=", "px") gives 42. An empty or null marker is skipped, a marker that is
   * not found gives -1, and non-numeric text between the markers throws NumberFormatException.
   */
  public static int ParseForInt(String s, String prefix, String postfix)
  {
    String target;
    if (prefix == null || prefix.isEmpty()) {
      target = s;
    } else {
      int pos = s.indexOf(prefix);
      if (pos < 0)
        return -1;
      target = s.substring(pos + prefix.length());
    }

    if (postfix == null || postfix.isEmpty()) {
      ;
    } else {
      // The postfix is searched only after the prefix, so the first one following the prefix ends
      // the number.
      int pos = target.indexOf(postfix);
      if (pos < 0)
        return -1;
      target = target.substring(0, pos);
    }
    return Integer.parseInt(target);
  }

  public static String parseUpToDelim(String s, String delim)
  {
    // Cuts at the first match: ("a=b=c", "=") gives "a", and with no match the whole string comes
    // back.
    int pos = s.indexOf(delim);
    if( pos < 0 ) return s;
    return s.substring(0,pos);
  }

  public static String parseAfterDelim(String s, String delim)
  {
    int pos = s.indexOf(delim);
    if( pos < 0 ) return s;
    // Skips the whole delimiter; no match returns s whole.
    return s.substring(pos+delim.length());
  }

}
