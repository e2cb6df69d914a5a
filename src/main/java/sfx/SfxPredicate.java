/*
 * A single-method test that SfxPredicateUtils.filter uses to decide which elements to keep.
 */
package sfx;

public interface SfxPredicate<T> {

    boolean evaluate(T obj);
}
