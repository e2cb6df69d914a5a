/*
 * A single-method conversion from one type to another, which SfxTransformerUtils applies element
 * by element.
 */
package sfx;

public interface SfxTransformer<T1, T2>
{
  T2 transform(T1 input);
}
