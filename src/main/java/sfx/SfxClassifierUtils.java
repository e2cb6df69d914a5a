package sfx;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Groups a collection by key into a HashMap.
 */
public class SfxClassifierUtils <T1,T2,T3 extends Collection<T2>>
{
    /**
     * Each item goes into the group for classifier.evaluate(item), keeping the collection's
     * iteration order within a group. New groups are ArrayList instances cast to T3. A null key is
     * allowed by HashMap.
     */
    public static <T1, T2, T3 extends Collection<T2>> Map<T1, T3> 
    		classify(Collection<T2> coll, SfxClassifier<T1, T2> classifier)
    {
        Map<T1, T3> map = new HashMap<T1, T3>();
        for (T2 t2 : coll)
        {
            final T1 t1 = classifier.evaluate(t2);
            
            if (map.containsKey(t1))
            {
            	map.get(t1).add(t2);
            }
            else
            {
                T3 list = (T3) new ArrayList<T2>();
            	list.add(t2);
                map.put(t1, list);
            }
            
        }
        return map;
    }
}
