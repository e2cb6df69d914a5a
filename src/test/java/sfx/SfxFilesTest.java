/*
 * Checks SfxBatchBuilder text and file output, path splitting by SfxPathParser and SfxFileInfo,
 * and the SfxDirectory folder helpers. A temporary folder holds every file made, so each test
 * starts empty.
 */
package sfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Text to a file, paths and folders.
 */
public class SfxFilesTest
{
	private static final String S = File.separator;
	
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	
	@Test
	public void batchBuilderWritesItsTextOverAnExistingFile() throws Exception
	{
		File f = tmp.newFile("out.bat");
		// A longer text is written first, so the check below shows that writeFile replaces the
		// whole content rather than overwriting only its start.
		Files.write(f.toPath(), "an older and longer text".getBytes("UTF-8"));
		
		SfxBatchBuilder b = new SfxBatchBuilder();
		b.o("echo one\n");
		b.o("echo two");
		assertEquals("echo one\necho two", b.getText());
		
		b.writeFile(f.getPath());
		assertEquals("echo one\necho two", new String(Files.readAllBytes(f.toPath()), "UTF-8"));
	}
	
	@Test
	public void pathParts() throws Exception
	{
		assertEquals("a" + S + "b", SfxPathParser.appendSubDir("a", "b"));
		// A trailing separator on the directory is not doubled.
		assertEquals("a" + S + "b", SfxPathParser.appendSubDir("a" + S, "b"));
		assertEquals("b", new SfxPathParser("a" + S + "b" + S).getFinalSubDir());
		assertEquals("c.txt", new SfxPathParser("a" + S + "c.txt").getFilename());
		// A path ending in a separator has an empty filename, and its final sub directory is its
		// last named part.
		assertEquals("", new SfxPathParser("a" + S + "b" + S).getFilename());
		
		File f = tmp.newFile("a.tar.gz");
		SfxFileInfo info = new SfxFileInfo(f.getPath());
		assertEquals(f.getParent(), info.getDir());
		assertEquals("a.tar.gz", info.getFilename());
		assertEquals(f.getPath(), info.getPath());
		// Only the last extension is dropped, so a.tar.gz becomes a.tar.
		assertEquals("a.tar", info.getFilenameWithoutExtension());
		assertTrue(info.exists());
		assertFalse(new SfxFileInfo(f.getParent(), "missing.txt").exists());
		
		// Matching ignores case and compares whole path parts, so barfoo does not count as foo;
		// pathEndsWithSubDir also needs the part to be last.
		assertTrue(SfxDirectory.pathContainsSubDir(S + "x" + S + "Foo" + S + "y", "foo"));
		assertFalse(SfxDirectory.pathContainsSubDir(S + "x" + S + "barfoo", "foo"));
		assertTrue(SfxDirectory.pathEndsWithSubDir(S + "x" + S + "foo", "foo"));
		assertFalse(SfxDirectory.pathEndsWithSubDir(S + "x" + S + "foo" + S + "y", "foo"));
	}
	
	@Test
	public void createsFolders() throws Exception
	{
		String base = tmp.getRoot().getPath();
		// createTempDir numbers from 1 and takes the next unused number, so a second call gives
		// run2.
		assertEquals(base + S + "run1", SfxDirectory.createTempDir(base, "run"));
		assertEquals(base + S + "run2", SfxDirectory.createTempDir(base, "run"));
		assertTrue(SfxDirectory.dirExists(base + S + "run2"));
		
		String nested = Paths.get(base, "a", "b").toString();
		// createDir makes the missing parent too, here both a and b.
		assertTrue(SfxDirectory.createDir(nested));
		assertTrue(SfxDirectory.dirExists(nested));
	}
}
