/*
 * Inspects and normalises the characters of a Java string by code point. checkUTF8 reports each
 * character at 128 or above, tagging 128 to 255 with "A:" and higher ones with "U:" plus the hex
 * code; characters below 128 are never reported. cleanUTF8 replaces a small set of typographic
 * punctuation marks with ASCII equivalents and copies everything else unchanged. The two methods
 * are independent.
 */
package sfx;

import java.util.ArrayList;

public class SfxUnicodeCleaner
{
  /**
   * One reported character: its message text and its code point.
   */
  public static class UnicodeCharIssue
  {
    public String _msg;
    public int _codePoint;
    public UnicodeCharIssue(String msg, int codePoint){
      _msg = msg;
      _codePoint = codePoint;
    }
  }
  
  public ArrayList<UnicodeCharIssue> checkUTF8(String s) throws Exception
  {
    ArrayList<UnicodeCharIssue> L = new ArrayList<UnicodeCharIssue>();

    // Steps by char, not by code point. For a character outside the Basic Multilingual Plane,
    // codePointAt returns the full code point at the high surrogate and the low surrogate's own
    // value at the next index, so such a character gives two issues.
    for (int i = 0; i < s.length(); ++i) {
      char ch = s.charAt(i);
      String issueMsg = "";
      issueMsg += ch;
      issueMsg += ' ';

      String hexStr = Integer.toHexString(s.codePointAt(i));
      int codePoint = s.codePointAt(i);

      if (codePoint < 32) {
      } else if (codePoint < 128) {
      } else if (codePoint < 256) {
        // The message is the char, a space, the marker and the hex code, so U+00E9 gives "é  A:
        // e9" with two spaces.
        issueMsg = issueMsg + " A: " + hexStr;
        UnicodeCharIssue issue = new UnicodeCharIssue(issueMsg, codePoint);
        L.add(issue);
      } else {
        issueMsg = issueMsg + " U: " + hexStr;
        UnicodeCharIssue issue = new UnicodeCharIssue(issueMsg, codePoint);
        L.add(issue);
      }
    }
    return L;
  }

  public String cleanUTF8(String s) throws Exception
  {
    String result = "";

    // Surrogate pairs pass through unchanged, because each half is above 256, matches no case and
    // is appended as it is.
    for (int i = 0; i < s.length(); ++i) {
      char ch = s.charAt(i);
      int codePoint = s.codePointAt(i);
      String strReplacement = null;

      if (codePoint < 32) {
      } else if (codePoint < 128) {
      } else if (codePoint < 256) {
      } else {
        // For example, U+201C, Hi, U+201D and U+2026 become "Hi" in straight quotes followed by
        // three dots.
        switch (codePoint) {
        case 0x2013:
          ch = '-';
          break; // en dash
        case 0x2014:
          ch = '-';
          break; // em dash
        case 0x2019:
          ch = '\'';
          break; // single quote
        case 0x201c:
          ch = '\"';
          break; // double quote
        case 0x201d:
          ch = '\"';
          break; // double quote
        case 0x2026:
          // The ellipsis is the only replacement longer than one character, so it needs a separate
          // string.
          strReplacement = "...";
          break; // elipsis
        case 0x2028:
          ch = '?';
          break; // line separator
        }
      }

      if (strReplacement != null) {
        result += strReplacement;
      } else {
        result += ch;
      }
    }
    return result;
  }

}
