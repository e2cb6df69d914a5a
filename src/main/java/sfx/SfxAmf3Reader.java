/*
 * Reads a binary .sol file and returns the string values stored in it, sorted by their leading
 * number. innerRead validates the fixed header parts and takes the declared body length. It then
 * reads key/string pairs, subtracting the bytes each helper reports until the length is used up.
 * Each helper returns or records its byte count so the caller can keep the remaining length in
 * step with the stream position. Progress is printed to standard output throughout.
 */
package sfx;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SfxAmf3Reader
{

	/**
	 * Result of one string read: the decoded text, its payload length, and the total bytes
	 * consumed, including length prefixes and markers.
	 */
	static class StrDesc
	{
		int len;
		String str;
		int bytesread;
	}
	
 	/**
 	 * Sorting requires every collected value to start with an integer followed by ':'. Otherwise
 	 * the comparator throws.
 	 */
 	public ArrayList<String> read(String path) throws Exception
	{
 		ArrayList<String> L = innerRead(path);
 		
 		ArrayList<String> results = new ArrayList<String>();
 		
 		Collections.sort(L, new LeadingNumberComparator());
 		
		for (String s : L)
		{
			results.add(s);
		}
		
		return results;
	}

	private ArrayList<String> innerRead(String path) throws Exception
	{
		FileInputStream in = null;
		
		ArrayList<String> L = new ArrayList<String>();
		
		try
		{
			File solFile = new File(path);
			in = new FileInputStream(solFile);
			
			readHeader(in);
			// The length is read before the type tag and pad, and both are counted inside it, so
			// their sizes are subtracted here.
			int length = readLen(in);
			length -= readFileType(in);
			length -= readPad(in);
			
			log(Integer.toHexString(length));
			
			StrDesc desc = readNameString(in);

			log("str: " + desc.str);
			length -= desc.bytesread;
			
			// don't know what to do with these bytes
			length -= skip(in,4);
			
			// Each pass consumes one key and one typed string value. Only the values are kept.
			while (length > 0)
			{
				desc = readKey(in);
				log("key: " + desc.str);
				length -= desc.bytesread;
			
				desc = readString(in);
				logShortText("str: " + desc.str);
				length -= desc.bytesread;
				L.add(desc.str);
			}

			log("bytes remaining: " + Integer.toHexString(length));
			
			for (int ii = 0; ii < length; ii++)
			{
				int x = readU29Int(in);
				log("byte: " + Integer.toHexString(x));
			}
		
			return L;
		}
		catch (Exception e)
		{
			// Rethrows unchanged. The finally block still closes the stream, and close failures
			// are ignored so they cannot hide the original exception.
			throw(e);
		}
		finally
		{
			if (in != null)
			{
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Orders strings ascending by the integer before the first ':'. For example, "10:x" sorts
	 * after "9:y". A string with no ':' makes substring throw.
	 */
	private class LeadingNumberComparator implements Comparator<String>
	{
		@Override
		public int compare(String o1, String o2)
		{
			int pos = o1.indexOf(':');
			int n1 = Integer.parseInt(o1.substring(0,pos));
			
			pos = o2.indexOf(':');
			int n2 = Integer.parseInt(o2.substring(0,pos));
			
			return n1 - n2;
		}
	}
	
	private void log(String s)
	{
		System.out.println(s);
	}
	
	/**
	 * Strings of 80 or more characters are cut to their first 79.
	 */
	private void logShortText(String s)
	{
		int maxlen = 80;
		if (s.length() < maxlen)
		{
			log(s);
		}
		else
		{
			log(s.substring(0,79));
		}
	}
	
	/**
	 * Accepts only the two exact leading byte values checked here. Anything else is rejected as
	 * not a .sol file.
	 */
	private void readHeader(InputStream in) throws IOException
	{
		byte[] header = new byte[2];
		in.read(header);
		
		if (header[0] == 0)
		{
			if (header[1] == -65)
			{
				return;
			}
		}
		
		throw new IOException("Not a valid .sol file");
	}
	
	/**
	 * Reads one byte. Returns 0 at end of stream or when the high bit is set, otherwise the
	 * unsigned byte value.
	 */
	private int readU29Int(InputStream in) throws IOException
	{
		byte[] bytes = new byte[4];
		int n = in.read(bytes, 0, 1);
		
		if (n != 1)
		{
			return 0;
		}
		
		if ((bytes[0] & 0x80) > 0)
		{
			return 0;
		}
		
		return bytes[0] & 0xff;
	}
	
	private int readLen(InputStream in) throws IOException
	{
		final int vlen = 4;
		
		byte[] length = new byte[vlen];
		in.read(length);
		
		return SfxIntegerUtils.byteArrayToInt(length);
	}
	
	private int readLenShort(InputStream in) throws IOException
	{
		final int vlen = 2;
		
		byte[] length = new byte[vlen];
		in.read(length);
		
		return SfxIntegerUtils.byteArrayToShort(length);
	}
	
	/**
	 * Returns 4 so the caller can deduct the tag from the remaining length.
	 */
	private int readFileType(InputStream in) throws IOException
	{
		byte[] fileType = new byte[4];	  //TCSO=54,43,53,4f
		in.read(fileType);
		
		if (fileType[0] == 0x54 && fileType[1] == 0x43 && 
			fileType[2] == 0x53 && fileType[3] == 0x4f)
		{
			return 4;
		}
		
		throw new IOException("no so file");
	}
	
	/**
	 * The six bytes must match exactly. Returns 6 for the same length bookkeeping.
	 */
	private int readPad(InputStream in) throws IOException
	{
		byte[] pad = new byte[6];
		in.read(pad);
		
		if (pad[0] == 0 && pad[1] == 4 && 
			pad[2] == 0 && pad[3] == 0 && pad[4]==0 && pad[5]==0)
		{
			return 6;
		}
		
		throw new IOException("no so file 2");
	}
	
	/**
	 * Reports the requested count as consumed, whatever read actually returns.
	 */
	private int skip(InputStream in, int numBytesToSkip) throws IOException
	{
		byte[] pad = new byte[numBytesToSkip];
		in.read(pad);
		return numBytesToSkip;
	}
	
	/**
	 * Reads a 2-byte length followed by that many UTF-8 bytes. bytesread is 2 plus the string
	 * length.
	 */
	private StrDesc readNameString(InputStream in) throws IOException
	{
		int bytesRead =0;
		

		final int vlen = 2;
		byte[] length = new byte[vlen];
		in.read(length);
		bytesRead += length.length;
		
		int strLen =  SfxIntegerUtils.byteArrayToShort(length);
		
		byte[] value = new byte[strLen];
		in.read(value);
		bytesRead += value.length;
		
		StrDesc desc = new StrDesc();
		desc.len = strLen;
		desc.str = new String(value,"UTF8");
		desc.bytesread = bytesRead;
		return desc;
	}
	
	/**
	 * A value must begin with marker byte 6, followed by a key-style length and text, then one
	 * extra byte. The two added bytesread increments account for the marker and that extra byte.
	 */
	private StrDesc readString(InputStream in) throws IOException
	{
		byte[] hdr = new byte[1];
		in.read(hdr);
		if (hdr[0] != 6)
		{
			throw new IOException("not a string!");
		}
		
		StrDesc desc = readKey(in);
		desc.bytesread++;
		
		// unknown byte following the string
		desc.bytesread++;
		skip(in,1);
		
		return desc;
	}
	
	/**
	 * Decodes a variable-length length prefix. A first byte below 128 is shifted right once, so
	 * 0x0B gives 5 text bytes.
	 */
	private StrDesc readKey(InputStream in) throws IOException
	{
		int bytesRead=0;
		
		byte[] length = new byte[1];
		in.read(length);
		bytesRead += length.length;
		
		int strLen = SfxIntegerUtils.byteArrayToSingleByteInt(length);
		if (strLen < 128)
		{
			strLen = strLen>>1;
		
			byte[] value = new byte[strLen];
			in.read(value);
			bytesRead += value.length;
			
			StrDesc desc = new StrDesc();
			desc.len = strLen;
			desc.str = new String(value,"UTF8");
			desc.bytesread = bytesRead;
			return desc;
		}

		byte[] nextbyte = new byte[1];
		in.read(nextbyte);
		bytesRead++;
		
		int x = SfxIntegerUtils.byteArrayToSingleByteInt(nextbyte);
		
		// Two-byte form: for 0x81 then 0x22, (1<<2)|1 = 5, then (5<<4)|1 = 81 text bytes.
		if (x < 128)
		{
			strLen = strLen & 0x7f;
			strLen = strLen << 2;
			
			int bits = x & 0xe0;
			bits = bits >> 5;
			strLen = strLen | bits;
			
			strLen = strLen << 4;
			bits = x & 0x1e;
			bits = bits >> 1;
			strLen = strLen | bits;
		}
		else
		{
			strLen = strLen & 0x7f;
			strLen = strLen << 13;
			
			int bits = x & 0x40;
			bits = bits << 6;
			strLen = strLen | bits;
			
			bits = x & 0x3c;
			bits = bits << 6;
			strLen = strLen | bits;
			
			bits = x & 3;
			bits = bits << 6;
			strLen = strLen | bits;
			
			in.read(nextbyte);
			bytesRead++;
			x = SfxIntegerUtils.byteArrayToSingleByteInt(nextbyte);
			bits = x & 0xfe;
			bits = bits >> 1;
			strLen = strLen | bits;
		}

		log("strlen: " + Integer.toHexString(strLen));
		
		byte[] value = new byte[strLen];
		in.read(value);
		bytesRead += value.length;
		
		StrDesc desc = new StrDesc();
		desc.len = strLen;
		desc.str = new String(value,"UTF8");
		desc.bytesread = bytesRead;
		return desc;
	}
}
