/*
 * Writes small .sol files by hand and checks what SfxAmf3Reader.read returns. The values come back
 * ordered by their leading number, and long strings are kept whole. A header whose second byte
 * differs gives an IOException.
 */
package sfx;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SfxAmf3ReaderTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	
	@Test
	public void readsValuesSortedByNumber() throws Exception
	{
		// Written out of order, the values come back in numeric order, so 10 follows 2 rather than
		// coming before it as text order would put it.
		String path = writeSol(0xBF, "2:two", "10:ten", "1:one");
		assertEquals(Arrays.asList("1:one", "2:two", "10:ten"), new SfxAmf3Reader().read(path));
	}
	
	@Test
	public void readsLongValuesWhole() throws Exception
	{
		// 12286 x's plus the two-character prefix make 12288 characters, whose length field (12288
		// << 1) | 1 = 24577 needs the three-byte U29 form.
		String v12288 = "2:" + repeat('x', 12286);
		String v10064 = "1:" + repeat('y', 10062);
		ArrayList<String> L = new SfxAmf3Reader().read(writeSol(0xBF, v12288, v10064, "3:end"));
		assertEquals(Arrays.asList(v10064, v12288, "3:end"), L);
	}
	
	@Test(expected = IOException.class)
	public void otherHeaderThrows() throws Exception
	{
		new SfxAmf3Reader().read(writeSol(0xBE, "1:one"));
	}
	
	/**
	 * Layout: two header bytes, a 4-byte big-endian body length, then the body. The body holds the
	 * TCSO tag, six fixed bytes, a length-prefixed name and four zero bytes, then for each value a
	 * key, marker 6 (an AMF3 string), the value and a 0.
	 */
	private String writeSol(int secondByte, String... values) throws Exception
	{
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(body);
		out.writeBytes("TCSO");
		out.write(new byte[] { 0, 4, 0, 0, 0, 0 });
		out.writeShort(4);
		out.writeBytes("test");
		out.writeInt(0);
		for (int i = 0; i < values.length; i++)
		{
			writeAmfString(out, "k" + i);
			out.write(6);
			writeAmfString(out, values[i]);
			out.write(0);
		}
		
		File f = tmp.newFile();
		DataOutputStream file = new DataOutputStream(new FileOutputStream(f));
		file.write(0);
		file.write(secondByte);
		// The body is buffered first because its size must be written before it.
		file.writeInt(body.size());
		body.writeTo(file);
		file.close();
		return f.getPath();
	}
	
	/**
	 * An inline AMF3 string: its length as a U29 of (length << 1) | 1, then its UTF-8 bytes.
	 */
	private static void writeAmfString(DataOutputStream out, String s) throws IOException
	{
		byte[] b = s.getBytes("UTF-8");
		int v = (b.length << 1) | 1;
		// A 5-byte string gives v = 11, one byte; 24577 is written as 0x81, 0xC0, 0x01.
		if (v >= 0x4000) out.write(0x80 | (v >> 14));
		if (v >= 0x80) out.write(0x80 | ((v >> 7) & 0x7f));
		out.write(v & 0x7f);
		out.write(b);
	}
	
	private static String repeat(char c, int n)
	{
		char[] chars = new char[n];
		Arrays.fill(chars, c);
		return new String(chars);
	}
}
