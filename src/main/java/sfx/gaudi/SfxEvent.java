/*
 * Wraps an event name; isType compares it exactly and case-sensitively.
 */
package sfx.gaudi;

public class SfxEvent 
{
    public String _type; 
    
    public SfxEvent(String evName) 
    {
        _type = evName;
    }

    public boolean isType(String type) 
    {
        return _type.equals(type);
    }
}
