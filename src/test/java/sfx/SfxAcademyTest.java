/*
 * Checks that every content path getter builds on findInstallDir. It first runs with no candidate
 * folder present, so each getter returns only its relative part. It then creates the first
 * candidate, and each getter returns that part under the install root.
 */
package sfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class SfxAcademyTest
{
	private static final String S = File.separator;
	
	@Test
	public void foldersAreBuiltOnTheInstallDir() throws Exception
	{
		SfxAcademy academy = new SfxAcademy();
		// With no candidate found, the install dir is "" and PathCombine returns the name
		// unchanged, so "client" comes back alone.
		assertEquals("", academy.findInstallDir());
		assertEquals("client", academy.getClientContentDir());
		assertEquals("server", academy.getServerContentDir());
		// Joins made by PathCombine use File.separator, but backslashes inside the literal names
		// stay as written, as the next two checks show.
		assertEquals("client" + S + "static" + S + "prod", academy.getProductContentDir("prod"));
		assertEquals("server\\shared", academy.getServerSharedContentDir());
		assertEquals("update\\Academy.ini", academy.getAcademyIniPath());
		
		// On this system the first candidate is a folder of that literal name in the working directory.
		File candidate = new File("C:\\academy\\data\\content");
		assertTrue(candidate.mkdir());
		try
		{
			// The \data\content suffix is cut, leaving C:\academy as the root for every getter
			// below.
			assertEquals("C:\\academy", academy.findInstallDir());
			assertEquals("C:\\academy" + S + "client", academy.getClientContentDir());
			assertEquals("C:\\academy" + S + "server", academy.getServerContentDir());
			assertEquals("C:\\academy" + S + "client" + S + "static" + S + "prod", academy.getProductContentDir("prod"));
			assertEquals("C:\\academy" + S + "server\\shared", academy.getServerSharedContentDir());
			assertEquals("C:\\academy" + S + "update\\Academy.ini", academy.getAcademyIniPath());
		}
		finally
		{
			candidate.delete();
		}
	}
}
