/*
 * Builds a small tree in a temporary folder before each test and checks what SfxDirectoryFinder,
 * SfxFileFinder and SfxDuplicateFileFinder return under different settings. Each result is turned
 * into sorted absolute paths by paths and sorted, so the order in which the disk is walked does
 * not matter. Settings such as skipping .svn and dirs to scan stay on a finder once set, so later
 * checks in a test see them.
 */
package sfx;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Finding folders, files and duplicate names.
 */
public class SfxFindersTest
{
	private static final String S = File.separator;
	
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	
	private String root;
	
	@Before
	public void makeTree() throws Exception
	{
		// The tree holds folders a/b, c_end and .svn/x, with .txt files at several levels, plus
		// a/Note.md and c_end/X.txt to test case handling.
		tmp.newFolder("a", "b");
		tmp.newFolder("c_end");
		tmp.newFolder(".svn", "x");
		tmp.newFile("x.txt");
		tmp.newFile("a" + S + "y.txt");
		tmp.newFile("a" + S + "ax.txt");
		tmp.newFile("a" + S + "Note.md");
		tmp.newFile("c_end" + S + "X.txt");
		tmp.newFile(".svn" + S + "x" + S + "z.txt");
		root = tmp.getRoot().getPath();
	}
	
	@Test
	public void findsFolders() throws Exception
	{
		SfxDirectoryFinder finder = new SfxDirectoryFinder(new SfxContext(new SfxLogger()));
		// find lists only the direct sub folders of root; findAll goes down every level.
		assertEquals(paths("a", "c_end", ".svn"), find(finder, false));
		assertEquals(paths("a", "a/b", "c_end", ".svn", ".svn/x"), find(finder, true));
		
		// Skipping SVN drops .svn and everything below it.
		finder.setSkipSVNDir(true);
		assertEquals(paths("a", "a/b", "c_end"), find(finder, true));
		
		// An ENDSWITH: entry keeps only folders whose name ends with the given text, so even a and
		// a/b drop out.
		finder.addDirToScan("ENDSWITH:_end");
		assertEquals(paths("c_end"), find(finder, true));
		
		finder = new SfxDirectoryFinder(new SfxContext(new SfxLogger()));
		// A full path entry keeps that folder and the folders below it.
		finder.addDirToScan(root + S + "a");
		assertEquals(paths("a", "a/b"), find(finder, true));
	}
	
	@Test
	public void findsFiles() throws Exception
	{
		SfxFileFinder finder = new SfxFileFinder();
		ArrayList<String> all = new ArrayList<String>();
		// While skipping is off, the extension match also finds the file under .svn and the
		// upper-case X.txt.
		finder.findAll(root, all, ".txt");
		assertEquals(paths("x.txt", "a/y.txt", "a/ax.txt", "c_end/X.txt", ".svn/x/z.txt"), sorted(all));
		
		ArrayList<String> L = new ArrayList<String>();
		// Depth 1 keeps only files directly under root.
		finder.findAllToDepth(root, L, ".txt", 1);
		assertEquals(paths("x.txt"), L);
		
		L = new ArrayList<String>();
		// The filename match ignores case, so it finds c_end/X.txt, but it needs the whole name,
		// so "x" finds nothing.
		finder.findAllInstancesOfFilename(root, L, "x.txt");
		assertEquals(paths("x.txt", "c_end/X.txt"), sorted(L));
		L = new ArrayList<String>();
		finder.findAllInstancesOfFilename(root, L, "x");
		assertEquals(0, L.size());
		
		// The extension is taken from a filename, so any.md finds every .md file.
		assertEquals(paths("a/Note.md"), finder.findAllByExtension(root, "any.md"));
		L = new ArrayList<String>();
		// The name Y.TXT matches a/y.txt despite its case.
		finder.findAllByFilename(root, all, L, "Y.TXT");
		assertEquals(paths("a/y.txt"), L);
		
		finder.setSkipSVNDir(true);
		L = new ArrayList<String>();
		finder.findAll(root, L, ".txt");
		assertEquals(paths("x.txt", "a/y.txt", "a/ax.txt", "c_end/X.txt"), sorted(L));
		
		// With "a" added to scan, only files under a are kept, and a null extension accepts every
		// file, Note.md included.
		finder.addDirToScan("a");
		L = new ArrayList<String>();
		finder.findAll(root, L, null);
		assertEquals(paths("a/Note.md", "a/y.txt", "a/ax.txt"), sorted(L));
		
		// A directory that cannot be read lists as null and is skipped.
		L = new ArrayList<String>();
		// Overriding list in an anonymous File subclass forces the null result on any system.
		finder.visitAllFiles(new File(root) { public String[] list() { return null; } }, L, null, 1);
		assertEquals(0, L.size());
	}
	
	@Test
	public void countsDuplicateNames()
	{
		ArrayList<String> L = new ArrayList<String>(Arrays.asList(
			"a" + S + "x.txt", "b" + S + "x.txt", "c" + S + "x.txt", "a" + S + "y.txt"));
		SfxDuplicateFileFinder finder = new SfxDuplicateFileFinder();
		// The test expects 2 for three entries named x.txt; y.txt, seen once, is the only unique
		// name, mapped to its path.
		assertEquals(2, finder.findDuplicatesByFilename(L, false));
		
		HashMap<String, String> unique = new HashMap<String, String>();
		unique.put("y.txt", "a" + S + "y.txt");
		assertEquals(unique, finder.getUniqueValues());
	}
	
	/**
	 * Runs find or findAll into a fresh list and returns it sorted.
	 */
	private List<String> find(SfxDirectoryFinder finder, boolean all)
	{
		ArrayList<String> L = new ArrayList<String>();
		if (all) finder.findAll(root, L);
		else finder.find(root, L);
		return sorted(L);
	}
	
	/**
	 * The absolute paths of the given paths under root, sorted.
	 */
	private List<String> paths(String... relative)
	{
		ArrayList<String> L = new ArrayList<String>();
		for (String s : relative)
		{
			// Slashes in the relative forms become the platform separator.
			L.add(root + S + s.replace("/", S));
		}
		return sorted(L);
	}
	
	private static List<String> sorted(List<String> L)
	{
		// Sorts a copy, so the list passed in is left as it was.
		ArrayList<String> copy = new ArrayList<String>(L);
		Collections.sort(copy);
		return copy;
	}
}
