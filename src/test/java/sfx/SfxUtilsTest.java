/*
 * Checks assorted helpers: a finder that keeps the N largest items, service locators keyed by type
 * and by name, and classify, filter and transform over lists. It also covers string parsing, a
 * trail, a random name, and Unicode checking and cleaning.
 */
package sfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Largest N, service lookup, collections, text and Unicode.
 */
public class SfxUtilsTest
{
	/**
	 * Ranks each string by its length for the base class.
	 */
	static class LongestFinder extends SfxMaxFinderBase
	{
		LongestFinder(int n)
		{
			super(n);
		}
		
		@Override
		protected int getSize(String s)
		{
			return s.length();
		}
	}
	
	@Test
	public void keepsTheLargestN()
	{
		LongestFinder finder = new LongestFinder(3);
		// An empty finder reports 0 as its minimum.
		assertEquals(0, finder.minInMaxL());
		finder.addToMaxL("aaa");
		finder.addToMaxL("b");
		finder.addToMaxL("c");
		assertEquals(Arrays.asList("aaa", "b", "c"), finder.getList());
		// Once full, a larger item replaces the smallest in place: dd (2) takes b's slot (1), the
		// others keep their places, and the minimum stays 1 from c.
		finder.addToMaxL("dd");
		assertEquals(Arrays.asList("aaa", "dd", "c"), finder.getList());
		assertEquals(1, finder.minInMaxL());
	}
	
	@Test
	public void looksUpServices()
	{
		SfxServiceLocator locator = new SfxServiceLocator();
		StringBuilder single = new StringBuilder();
		// A singleton comes back as the same object with no factory stored; an unregistered type
		// gives null.
		locator.registerSingleton(CharSequence.class, single);
		assertSame(single, locator.getInstance(CharSequence.class));
		assertNull(locator.getFactory(CharSequence.class));
		assertNull(locator.getInstance(Runnable.class));
		
		IServiceFactory factory = new IServiceFactory()
		{
			@Override
			public Object create(Class c)
			{
				return new StringBuilder(c.getSimpleName());
			}
		};
		// Once a factory is registered for the same type, getInstance uses it and gives a new
		// object on each call.
		locator.registerFactory(CharSequence.class, factory);
		Object first = locator.getInstance(CharSequence.class);
		assertEquals("CharSequence", first.toString());
		assertNotSame(first, locator.getInstance(CharSequence.class));
		assertSame(factory, locator.getFactory(CharSequence.class));
		
		SfxNameBasedServiceLocator byName = new SfxNameBasedServiceLocator();
		byName.registerSingleton("text", single);
		assertSame(single, byName.getInstance("text"));
		assertNull(byName.getInstance("other"));
	}
	
	@Test
	public void classifiesFiltersAndTransforms()
	{
		List<String> words = Arrays.asList("bb", "a", "cc", "d");
		// Each group keeps input order: length 2 gives bb then cc.
		Map<Integer, List<String>> groups = SfxClassifierUtils.classify(words, new SfxClassifier<Integer, String>()
		{
			@Override
			public Integer evaluate(String s)
			{
				return s.length();
			}
		});
		assertEquals(Arrays.asList("bb", "cc"), groups.get(2));
		assertEquals(Arrays.asList("a", "d"), groups.get(1));
		
		List<String> longOnes = SfxPredicateUtils.filter(words, new SfxPredicate<String>()
		{
			@Override
			public boolean evaluate(String s)
			{
				return s.length() > 1;
			}
		});
		assertEquals(Arrays.asList("bb", "cc"), longOnes);
		// filter returns a new list and leaves words unchanged.
		assertEquals(Arrays.asList("bb", "a", "cc", "d"), words);
		
		SfxTransformer<String, Integer> length = new SfxTransformer<String, Integer>()
		{
			@Override
			public Integer transform(String s)
			{
				return s.length();
			}
		};
		assertEquals(Arrays.asList(2, 1, 2, 1), SfxTransformerUtils.transform(words, length));
		// A null input list gives null rather than an empty list.
		assertNull(SfxTransformerUtils.transform(null, length));
	}
	
	@Test
	public void parsesText()
	{
		// ParseForInt reads the number between the two markers and gives -1 when either marker is
		// missing.
		assertEquals(42, SfxStringUtils.ParseForInt("id=42;", "id=", ";"));
		assertEquals(-1, SfxStringUtils.ParseForInt("id=42;", "no=", ";"));
		assertEquals(-1, SfxStringUtils.ParseForInt("id=42;", "id=", "#"));
		
		// Splits at the first delimiter, so a=b=c keeps b=c after it; with no delimiter both calls
		// return the whole text.
		assertEquals("key", SfxStringUtils.parseUpToDelim("key::value", "::"));
		assertEquals("value", SfxStringUtils.parseAfterDelim("key::value", "::"));
		assertEquals("b=c", SfxStringUtils.parseAfterDelim("a=b=c", "="));
		assertEquals("abc", SfxStringUtils.parseUpToDelim("abc", "::"));
		assertEquals("abc", SfxStringUtils.parseAfterDelim("abc", "::"));
		
		SfxTokenParser tokens = new SfxTokenParser("<item name=\"x\" size='3'>");
		// getValue needs the quote used in the text, so size, quoted with ', is null when asked
		// with ".
		assertEquals("x", tokens.getValue("name", '"'));
		assertEquals("3", tokens.getValue("size", '\''));
		assertNull(tokens.getValue("color", '"'));
		assertNull(tokens.getValue("size", '"'));
		
		SfxTrail trail = new SfxTrail();
		trail.add("a");
		trail.add("b");
		// Entries are joined with ; between them.
		assertEquals("a;b", trail.getTrail());
		
		// A random name is the prefix followed by one to four digits.
		assertTrue(SfxRandom.genRandomString("tmp_").matches("tmp_\\d{1,4}"));
	}
	
	@Test
	public void checksAndCleansUnicode() throws Exception
	{
		SfxUnicodeCleaner cleaner = new SfxUnicodeCleaner();
		// Each non-ASCII character is reported with a message holding the character, A or U, and
		// its hex code: A for é (e9) and U for the dash (2013).
		ArrayList<SfxUnicodeCleaner.UnicodeCharIssue> issues = cleaner.checkUTF8("a\u00e9\u2013");
		assertEquals(2, issues.size());
		assertEquals("\u00e9  A: e9", issues.get(0)._msg);
		assertEquals("\u2013  U: 2013", issues.get(1)._msg);
		
		// Dashes become -, the curly single quote ', the curly double quotes ", the ellipsis ...,
		// and the line separator ?, while é stays.
		assertEquals("- - ' \" \" ... ? \u00e9x",
			cleaner.cleanUTF8("\u2013 \u2014 \u2019 \u201c \u201d \u2026 \u2028 \u00e9x"));
	}
}
