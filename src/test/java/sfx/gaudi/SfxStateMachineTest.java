/*
 * Drives an SfxStateMachine subclass whose hooks record each entered state, handled event and
 * child notice in seen. The test then checks their order, the parent link, and the logged
 * transitions with their timings.
 */
package sfx.gaudi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import sfx.SfxContext;
import sfx.SfxLogAccumulator;
import sfx.SfxLogger;

public class SfxStateMachineTest
{
	static class Machine extends SfxStateMachine
	{
		final ArrayList<String> seen = new ArrayList<String>();
		boolean runsItself;
		
		Machine(SfxContext ctx, String name)
		{
			super(ctx, name);
		}
		
		@Override
		protected void onEnter(int sta)
		{
			// Records each entered state's name so its order can be checked.
			seen.add(getStateName(sta));
		}
		
		@Override
		protected void onEnterStarting()
		{
			// Only the child sets runsItself, so the parent's STARTING passes without changing
			// state.
			if (!runsItself) return;
			// Asked for from a hook: both wait until STARTING is entered, and replay last first.
			gotoState(STOPPING);
			gotoState(RUNNING);
			// The note lands before RUNNING in seen because the requested states are entered only
			// after this hook returns.
			seen.add("starting done");
		}
		
		@Override
		protected void onEnterStopping()
		{
			// Each STOPPING moves straight on to FIN.
			gotoState(FIN);
		}
		
		@Override
		protected void onDo(SfxEvent ev)
		{
			seen.add(ev._type);
			// The event queued here is handled before consumeStr returns, so timeout follows next
			// in seen.
			if (ev.isType(GaudiEvents.NEXT)) queueEvent(new SfxEvent(GaudiEvents.TIMEOUT));
		}
		
		@Override
		protected void OnChildEnteredRunning(SfxStateMachine sm)
		{
			seen.add("child " + sm.getName());
		}
	}
	
	@Test
	public void runsThroughItsStates()
	{
		SfxLogAccumulator acc = new SfxLogAccumulator(new SfxLogger());
		SfxContext ctx = new SfxContext(acc);
		Machine m = new Machine(ctx, "m");
		m.start();
		assertTrue(m.isStarting());
		
		m.queueEvent(new SfxEvent(GaudiEvents.DIALOG_OK));
		m.queueEvent(new SfxEvent(GaudiEvents.DIALOG_CANCEL));
		m.queueEvent(new SfxEvent(GaudiEvents.VIEW_STOPPED));
		// Queued events wait until updateState, which handles them in queue order.
		m.updateState();
		m.consumeStr(GaudiEvents.NEXT);
		assertEquals(Arrays.asList("STARTING", "dialog_ok", "dialog_cancel", "viewStopped", "next", "timeout"), m.seen);
		// Each transition is logged as name: GOTO: from => to.
		assertTrue(acc.getLogLines().contains("m: GOTO: IDLE => STARTING"));
		
		Machine child = new Machine(ctx, "child");
		child.runsItself = true;
		// With m as parent, the child's entry to RUNNING calls m's OnChildEnteredRunning.
		child.setParent(m);
		child.start();
		assertEquals("child child", m.seen.get(m.seen.size() - 1));
		assertEquals(Arrays.asList("STARTING", "starting done", "RUNNING", "STOPPING", "FIN"), child.seen);
		
		m.stop();
		assertTrue(m.isFinished());
		assertTrue(m.getTotalTime() >= 0);
		String fin = null;
		for (String line : acc.getLogLines())
		{
			if (line.startsWith("m: GOTO: STOPPING => FIN (")) fin = line;
		}
		// The FIN line holds the elapsed time in parentheses before " ms)", which is parsed here
		// and expected to be under a minute.
		double ms = Double.parseDouble(fin.substring(fin.indexOf('(') + 1, fin.indexOf(" ms)")));
		assertTrue(ms >= 0 && ms < 60000);
	}
}
