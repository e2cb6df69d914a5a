/*
 * First-in, first-out event list: add appends, remove takes the oldest, and remove on an empty
 * list throws, so check isEmpty first.
 */
package sfx.gaudi;

import java.util.ArrayList;

public class SfxEventQueue 
{
	private ArrayList<SfxEvent> _L;
	
	public SfxEventQueue()
	{
		_L= new ArrayList<SfxEvent>();
	}
	
	public void add(SfxEvent ev)
	{
		_L.add(ev);
	}

	public boolean isEmpty() 
	{
		if (_L.size()==0)  return true;
		return false;
	}

	public SfxEvent remove() 
	{
		return _L.remove(0);
	}

	public void clear() 
	{
		_L.clear();
	}
}
