/*
 * Maps string keys to shared objects; registering the same key again replaces the earlier object.
 */
package sfx;

import java.util.HashMap;

public class SfxNameBasedServiceLocator
{
  private HashMap<String, Object> serviceMap = new HashMap<String, Object>();
  
  public SfxNameBasedServiceLocator( )
  {
  }
  
  public void registerSingleton( String key, Object impl)
  {
    serviceMap.put( key, impl);
  }
  
  public Object getInstance( String key )
  {
    // Returns null for an unregistered key; callers cast the result.
    return serviceMap.get(key);
  }
 
}
