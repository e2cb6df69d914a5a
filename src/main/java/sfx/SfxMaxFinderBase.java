package sfx;

import java.util.ArrayList;

/**
 * Keeps at most maxNumToFind strings, replacing the one with the smallest getSize once full.
 */
public abstract class SfxMaxFinderBase
{
  ArrayList<String> maxL = new ArrayList<String>();
  private int maxNumToFind;
  
  public SfxMaxFinderBase(int maxNumToFind) 
  {
    this.maxNumToFind = maxNumToFind;
  }
  
  public void addToMaxL(String s)
  {
    if( maxL.size() < maxNumToFind ){
      maxL.add(s);
    }else{
      // find smallest member
      int i = findSmallest();
      maxL.set(i,s);
    }
  }
  
  /*
   * Find index of smallest member in list
   * 
   */
  private int findSmallest() 
  {
    int minlen = Integer.MAX_VALUE;
    int index = -1;
  	int i=0;
  	for( String s : maxL ){
		int size = getSize(s);
  	  // Strict less-than keeps the first of equal sizes, so ties replace the earliest entry.
  	  if( size < minlen ){
  	    minlen = size;
  	    index = i;
  	  }
  	  ++i;
  	}
    return index;
  }

  
  /*
   * Get the size of the modified string. E.g. Length or unique chars.
   * 
   */
  protected abstract int getSize(String s);
  
  /*
   * Find max size(using getSize()) of strings in maxL
   * 
   * @return  max size
   */
  @SuppressWarnings("unused")
  private int maxInMaxL()
  {
    int maxlen = 0;
    for( String s : maxL ){
      int size = getSize(s);
      if( size > maxlen ){
        maxlen = size;
      }
    }
    return maxlen;
  }

  /*
   * Find min size(using getSize()) of strings in maxL
   * 
   * @return  min size
   */
  public int minInMaxL()
  {
    int minlen = Integer.MAX_VALUE;
    for( String s : maxL ){
      int size = getSize(s);
      if( size < minlen ){
        minlen = size;
      }
    }
    
    // An empty list yields 0 rather than Integer.MAX_VALUE.
    return (minlen==Integer.MAX_VALUE) ? 0 : minlen;
  }
  
  public ArrayList<String> getList()
  {
    // Returns the live list; changes by the caller affect later replacements.
    return maxL;
  }
}
