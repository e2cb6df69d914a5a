/*
 * Counts reported errors, keeps the latest message and logs each one through the base object.
 */
package sfx;

public class SfxErrorTracker extends SfxBaseObj
{
	private int _errorCount;
	private String _lastError;
	
	public SfxErrorTracker(SfxContext ctx)
	{
		super(ctx);
	}
	
	public void errorOccurred(String errMsg)
	{
		_lastError = errMsg;
		_errorCount++;
		log("ERROR: " + errMsg);
	}
	
	public int getErrorCount() { return _errorCount; }
	
}
