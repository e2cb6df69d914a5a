/*
 * Maps every element of a collection through an SfxTransformer into a new list.
 */
package sfx;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SfxTransformerUtils<T1, T2, T3 extends T1>
{
  /**
   * T3 extends T1 lets a collection of a subtype pass through a transformer written for its
   * supertype; a null input returns null rather than an empty list.
   */
  public static <T1, T2, T3 extends T1> List<T2> transform(Collection<T3> input,
      SfxTransformer<T1, T2> transformer)
  {
    if (input == null)
      return null;
    // The list is sized to the input, and the output follows the collection's iteration order.
    List<T2> output = new ArrayList<T2>(input.size());
    for (T1 t1 : input) {
      output.add(transformer.transform(t1));
    }
    return output;
  }
}
