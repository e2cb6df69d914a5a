/*
 * Evaluates one-line condition strings against a map of context variables. A condition can be a
 * literal true or false, one binary comparison, or a bare variable name tested for truthiness. An
 * unresolved variable is logged and counted instead of thrown, so callers check failed() or
 * getErrorCount() after eval.
 */
package sfx.gaudi;

import java.util.Hashtable;
import java.util.Map;

public class SfxConditionEvaluator
{
	/**
	 * The constructor replaces this default with the caller's map reference, so later changes to
	 * that map are seen by eval.
	 */
	private Map<String,String> _contextMap= new Hashtable<String,String>();
	private int _errorCount;
	
	public SfxConditionEvaluator(Map<String,String> contextMap)
	{
		_contextMap= contextMap;
	}
	
	public int getErrorCount() {  return _errorCount;  }
	public boolean failed()
	{
		if (_errorCount>0)  return true;
		return false;
	}
	
	//-------------------------
	//-- evalCondition
	//-------------------------
	public boolean eval(String expr) 
	{		
		expr= expr.trim();
		if (expr.toLowerCase().equals("true"))  return true;
		if (expr.toLowerCase().equals("false"))  return false;
		
		// expr op expr
		String[] arOper= {"==", ">=", "<=", ">", "<", "!="};
		// Operators are tried in array order, and the first one found after position 0 decides the
		// split; "x<=5" skips "==" and ">=" and splits on "<=", while an operator at position 0 is
		// not treated as a comparison.
		for (int j=0; j<arOper.length; j++)
		{
			String oper= arOper[j];
			int pos= expr.indexOf(oper);
			if (pos>0)  return evalOperation(expr, oper, pos);
		}
		
		// <var>, check if not 0 / false
		String val= getContextVar(expr);
		if (val==null)
		{
			haltOnError("unknown var in evalCondition: "+expr);
			return false;
		}
		val= val.toLowerCase();
		// After lowercasing, "0", "false" and the empty string are false; any other value, such as
		// "yes", is true.
		if (val.equals("0") || val.equals("false") || val.isEmpty())  return false;
		return true;
	}	
	private boolean evalOperation(String expr, String oper, int pos)
	{
		// expr= val1 oper val2
		String arg1= expr.substring(0, pos);
		String arg2= expr.substring(pos+oper.length());
		arg1= arg1.trim();
		arg2= arg2.trim();
		return evalLogicalExpression(oper, arg1, arg2);
	}
	private boolean evalLogicalExpression(String oper, String arg1, String arg2)
	{
		boolean b;
		// A side that names a context variable is replaced by its value; otherwise its own text is
		// used as the operand.
		if (existsContextVar(arg1))
		{
			String val= getContextVar(arg1);
			if (val==null)
			{
				haltOnError("unknown var in evalLogicalExpression: "+arg1);
				return false;
			}
			arg1= val;
		}
		arg1= arg1.toLowerCase();
		if (existsContextVar(arg2))
		{
			String val= getContextVar(arg2);
			if (val==null)
			{
				haltOnError("unknown var in evalLogicalExpression: "+arg2);
				return false;
			}
			arg2= val;
		}
		arg2= arg2.toLowerCase();		
		b= false;
		// Both sides must parse as integers for every operator, yet == and != compare the
		// lowercased strings, so "05"=="5" parses fine and yields false.
		int n1= Integer.parseInt(arg1);
		int n2= Integer.parseInt(arg2);
		if (oper.equals("=="))  b= arg1.equals(arg2);
		else if (oper.equals(">"))  b= n1>n2;
		else if (oper.equals(">="))  b= n1>=n2;
		else if (oper.equals("<"))  b= n1<n2;
		else if (oper.equals("<="))  b= n1<=n2;
		else if (oper.equals("!="))  b= !arg1.equals(arg2);
		else  b= false;
		log("expr: " + arg1+oper+arg2 + " => " + b);
		return b;
	}
	private String getContextVar(String key)
	{
		String value= _contextMap.get(key);
		log("GETVAR: "+key+"= " + value);
		return value;
	}
	private boolean existsContextVar(String key)
	{
		String value= _contextMap.get(key);
		if (value != null)
			return true;
		return false;
	}
	
	/**
	 * Errors only increment the counter and log, so evaluation goes on and returns false at the
	 * call site.
	 */
	private void haltOnError(String error)
	{
		log("ERROR: "+error);
		_errorCount++;
	}
	
	private void log(String s)
	{
		System.out.println("FR: " + s);
	}
}
