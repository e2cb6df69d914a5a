/*
 * Accumulates text in memory through a text builder and writes it out as one file in a single
 * call.
 */
package sfx;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

public class SfxBatchBuilder
{
	private SfxTextBuilder _writer = new SfxTextBuilder();
	
	/**
	 * Appends s to the buffered text.
	 */
	public void o(String s)
	{
		_writer.append(s);
	}

	public SfxTextBuilder getBuilder() { return _writer; }
	public String getText() { return _writer.getText(); }

	/**
	 * Deletes any existing file first, then writes the whole text with FileWriter's platform
	 * default encoding. The writer is closed even if the write fails.
	 */
	public void writeFile(String outputPath) throws Exception
	{
		final File f = new File(outputPath);
		if (f.exists()) f.delete();

		Writer output = null;
		try
		{
			output = new BufferedWriter(new FileWriter(outputPath));
			output.write(getText());
		} 
		finally
		{
			if (output != null) output.close();
		}
	}
}
