package sfx;

/**
 * Carries the logger that the library's classes write through.
 */
public class SfxContext
{
	private ISfxLogger _logger;
	
	public SfxContext(ISfxLogger logger)
	{
		_logger = logger;
	}
	
	public void log(String s)
	{
		_logger.log(s);
	}
}
