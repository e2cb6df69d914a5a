/*
 * Filters a list with an SfxPredicate.
 */
package sfx;

import java.util.ArrayList;
import java.util.List;

public class SfxPredicateUtils<T>
{
  public static <T> List<T> filter(
      List<T> L, 
      SfxPredicate<T> pred) 
  {
    // Builds a new list in input order; the input is left unchanged, and an empty input gives an
    // empty list.
    ArrayList<T> results = new ArrayList<T>();
    for(T p : L){
      if(pred.evaluate(p) ){
        results.add(p);
      }
    }
    return results;
  }
}
