/*
 * A registry keyed by Class that hands out either a shared instance or a fresh result from a
 * registered factory. Keys match the exact Class object, so looking up an implementing class does
 * not find an interface registration.
 */
package sfx;

import java.util.HashMap;

public class SfxServiceLocator
{
  private HashMap<Class, Object> singletonMap = new HashMap<Class, Object>();
  private HashMap<Class, IServiceFactory> factoryMap = new HashMap<Class, IServiceFactory>();
  
  public SfxServiceLocator( )
  {
  }
  
  public void registerSingleton( Class interfaceClass, Object impl)
  {
    singletonMap.put( interfaceClass, impl);
  }
  
  public void registerFactory( Class interfaceClass, IServiceFactory factory)
  {
    factoryMap.put( interfaceClass, factory);
  }
  
  public Object getInstance( Class interfaceClass )
  {
    IServiceFactory factory = factoryMap.get(interfaceClass);
    // A factory registered for the class wins over a singleton for the same class, and the factory
    // is asked again on every call.
    if( factory != null ){
      return factory.create(interfaceClass);
    }else{
      // Returns null when neither is registered.
      return singletonMap.get(interfaceClass);
    }
  }
  
  public IServiceFactory getFactory(Class interfaceClass )
  {
    return factoryMap.get(interfaceClass);
  }

  
}
