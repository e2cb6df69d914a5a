/*
 * Joins added strings into one semicolon-separated trail.
 */
package sfx;

public class SfxTrail
{
    private String _trail = "";
    
    public SfxTrail()
    {
    }

    public void add(String s)
    {
        // No separator goes before the first entry, so adding "a" then "b" gives "a;b"; adding an
        // empty string to an empty trail keeps it empty.
        if (_trail.isEmpty()){
            _trail = s;
        }else{
            _trail = _trail + ";" + s;
        }
    }
    
    public String getTrail(){
        return _trail;
    }
    
    @Override
    public String toString()
    {
        return _trail;
    }
}
