package sfx;

/**
 * Big-endian decoding of the byte arrays read from a .sol file.
 */
public class SfxIntegerUtils
{
	public static int byteArrayToInt(byte[] b)
	{
		return ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
	}
	
	/**
	 * Unsigned, 0 to 65535.
	 */
	public static int byteArrayToShort(byte[] b)
	{
		return ((b[0] & 0xff) << 8) | (b[1] & 0xff);
	}
	
	/**
	 * The first byte as 0 to 255.
	 */
	public static int byteArrayToSingleByteInt(byte[] b)
	{
		return b[0] & 0xff;
	}
}
