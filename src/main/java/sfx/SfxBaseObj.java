package sfx;

/**
 * Base of the classes that log through an SfxContext.
 */
public class SfxBaseObj
{
	private SfxContext _ctx;
	
	public SfxBaseObj(SfxContext ctx)
	{
		_ctx = ctx;
	}
	
	public void log(String s)
	{
		_ctx.log(s);
	}
}
