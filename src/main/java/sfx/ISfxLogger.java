/*
 * Declares a logger with plain and debug messages and a settable integer log level.
 */
package sfx;

public interface ISfxLogger
{
	void log(String s);
	void logDebug(String s);
	int getLogLevel();
	void setLogLevel(int level);
}
