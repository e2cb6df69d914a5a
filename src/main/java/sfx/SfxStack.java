/*
 * A last-in, first-out stack of ints backed by an ArrayList whose end is the top.
 */
package sfx;

import java.util.ArrayList;

public class SfxStack
{
  private ArrayList<Integer> _stack = new ArrayList<Integer>();

  public SfxStack()
  {
  }

  public void push(int val)
  {
    _stack.add( val );
  }
  
  public void clear()
  {
    _stack.clear();
  }
  
  public boolean isEmpty()
  {
    if( _stack.size() == 0 ){
      return true;
    }else{
      return false;
    }
  }

  public int pop()
  {
    // An int argument selects ArrayList.remove(int index), so the top element is removed by
    // position. On an empty stack the index -1 throws IndexOutOfBoundsException.
    return _stack.remove( _stack.size() - 1 );
  }
  
  public int size()
  {
    return _stack.size();
  }
}
