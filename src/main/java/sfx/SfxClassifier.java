/*
 * Maps an item of type T2 to a classification key of type T1.
 */
package sfx;

public interface SfxClassifier<T1,T2>
{
    T1 evaluate(T2 item);
}
