/*
 * Declares a factory contract that returns an object for a given class.
 */
package sfx;

public interface IServiceFactory
{
	Object create(Class c);
}
