/*
 * Checks SfxConditionEvaluator against a map of variables. Bare words and variable names are read
 * as booleans, and comparisons may use variables or numbers. An unknown name fails the evaluation.
 */
package sfx.gaudi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

public class SfxConditionEvaluatorTest
{
	@Test
	public void evaluatesConditions()
	{
		HashMap<String, String> vars = new HashMap<String, String>();
		vars.put("a", "5");
		vars.put("b", "3");
		vars.put("zero", "0");
		vars.put("no", "FALSE");
		vars.put("empty", "");
		vars.put("yes", "on");
		SfxConditionEvaluator ev = new SfxConditionEvaluator(vars);
		
		// Literals are trimmed and case-insensitive; a variable is false when it holds 0, FALSE or
		// "", and true when it holds on.
		assertTrue(ev.eval(" TRUE "));
		assertFalse(ev.eval("false"));
		assertTrue(ev.eval("yes"));
		assertFalse(ev.eval("zero"));
		assertFalse(ev.eval("no"));
		assertFalse(ev.eval("empty"));
		
		assertTrue(ev.eval("a == 5"));
		assertFalse(ev.eval("a == b"));
		assertTrue(ev.eval("a != b"));
		assertTrue(ev.eval("a > b"));
		// Numbers and variable names may stand on either side of the operator.
		assertFalse(ev.eval("3 > a"));
		assertTrue(ev.eval("a >= 5"));
		assertFalse(ev.eval("a <= b"));
		assertTrue(ev.eval("b < a"));
		assertFalse(ev.failed());
		
		// An undefined name evaluates to false, sets failed and counts one error.
		assertFalse(ev.eval("missing"));
		assertTrue(ev.failed());
		assertEquals(1, ev.getErrorCount());
	}
}
