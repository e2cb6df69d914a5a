/*
 * Holds an index and a count, set together by the constructor and publicly writable afterwards.
 */
package sfx.gaudi;

public class LoopInfo
{
    public int _index = 0;
    public int _n = 0;

    public LoopInfo(int index, int n)
    {
        _index = index;
        _n = n;
    }
}
