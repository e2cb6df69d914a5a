/*
 * Base class for a lifecycle machine with five states from IDLE to FIN, whose subclasses react
 * through empty hook methods. gotoState runs onExit, switches state, then calls onEnter and the
 * hook for the new state. Transitions requested from inside those hooks are deferred and replayed
 * once the current one completes. Events reach onDo directly through consume, or are queued and
 * delivered on the next consume, resume or updateState. A parent, if set, is notified when this
 * machine enters RUNNING.
 */
package sfx.gaudi;

import sfx.SfxBaseObj;
import sfx.SfxContext;
import sfx.SfxStack;
import sfx.SfxStopwatch;

public class SfxStateMachine extends SfxBaseObj
{		
	public static final int IDLE= 0;
	public static final int STARTING= 1;
	public static final int RUNNING= 2;
	public static final int STOPPING= 3;
	public static final int FIN= 4;	

	private int	_sta = IDLE;

	private SfxEventQueue _pendingEventQ;
	private SfxStack _pendingGotoStack;
	/**
	 * True only while gotoState is running exit and enter hooks; it makes nested requests
	 * deferred.
	 */
	private Boolean _inGotoState = false;  

	private SfxStateMachine _parent = null;
	private SfxStopwatch _totalTime;
	private boolean _isRunning;
	private String _name;
	public boolean _disableLogging = false;
	
	public SfxStateMachine(SfxContext ctx, String name)
	{
		super(ctx);
		_name = name;
		_pendingEventQ = new SfxEventQueue();
		_pendingGotoStack = new SfxStack();
		_totalTime = new SfxStopwatch();
	}

	public void setParent(SfxStateMachine val) {
		_parent= val;
	}
	public SfxStateMachine getParent() {
		return _parent;
	}
	
	public String getName() {  return _name;  }
	public double getTotalTime() {  return _totalTime.duration();  }
	
	public void start()
	{
		// Only an IDLE machine starts; after FIN, hasStarted stays true, so start does nothing.
		if (!hasStarted())
		{
			_totalTime.start();
			gotoState(STARTING);
		}
	}
	public void stop()
	{
		// Has no effect in IDLE or FIN, and does not re-enter STOPPING.
		if (isActive() && _sta!=STOPPING)
		{
			gotoState(STOPPING);
		}
	}
	public void pause()
	{
		if (isActive())
		{
			onPause();
		}
	}
	public void resume(SfxStateMachine previous)
	{
		if (isActive())
		{
			onResume(previous);
			processQueueEvents();
		}
	}
	
	protected void gotoState(int sta) {
		int current;
		// Requesting the current state returns at once without calling any hook.
		if (sta == _sta)
			return;

		// called from within a state handler: defer until the current transition is done
		if (_inGotoState) 
		{
			logIt("pending goto: " + getStateName(sta));
			_pendingGotoStack.push(sta);
			return;
		}

		String extra = "";
		if (sta == FIN) 
			extra = " ("+_totalTime.currentDuration()+" ms)";
		logIt("GOTO: " +getStateName(_sta) + " => " + getStateName(sta) + extra);
		
		_inGotoState = true;
		onExit(_sta);
		_sta = sta;
		_isRunning = (_sta == RUNNING);
		current = _sta;

		onEnter(current);
		
		if (current == STARTING) 
		{
			onEnterStarting();
		}
		else if (current == RUNNING) 
		{
			onEnterRunning();
			if (_parent != null)
				_parent.OnChildEnteredRunning(this);
		}
		else if (current == STOPPING) 
		{
			onEnterStopping();
		}
		else if (current == FIN) 
		{
			onEnterFin();

			_totalTime.stop();
			// Clearing after onEnterFin discards any transitions that the FIN hooks requested.
			_pendingGotoStack.clear();
		}
		// The flag is reset before draining, so each replayed gotoState runs its own hooks, and
		// requests made during them are deferred again.
		_inGotoState = false;

		while (!_pendingGotoStack.isEmpty()) 
		{
			int newSta = _pendingGotoStack.pop();
			gotoState(newSta);
		}
	}

	protected void onEnter(int sta) { }
	protected void onExit(int sta) {  }

	protected void onEnterStarting() { }
	protected void onEnterRunning() {  }
	protected void onEnterStopping() {  }
	protected void onEnterFin() 
	{
	}

	protected void onDo(SfxEvent ev) {  }
	protected void onPause() {  }
	protected void onResume(SfxStateMachine previous) {  }
	protected void OnChildEnteredRunning(SfxStateMachine sm) {  }
	
	//-----------------------
	//-- event handling
	//-----------------------
	public void consumeStr(String evName)
	{
		SfxEvent ev= new SfxEvent(evName);
		consume(ev);
	}
	public void consume(SfxEvent ev) 
	{
		// The given event is handled before anything already queued.
		doConsume(ev);
		processQueueEvents();
	}
	public void updateState() 
	{
		processQueueEvents();
	}

	private void doConsume(SfxEvent ev) 
	{
		logIt("consume: " + ev._type);
		onDo(ev);
	}
	/**
	 * Only stores the event; it is delivered on the next consume, resume or updateState.
	 */
	public void queueEvent(SfxEvent ev)
	{
		_pendingEventQ.add(ev);
	}

	protected void processQueueEvents() 
	{
		// Events queued by onDo during this loop are delivered in the same loop, since emptiness
		// is rechecked each pass.
		while (!_pendingEventQ.isEmpty()) 
		{
			SfxEvent ev = _pendingEventQ.remove();
			logIt("PENDING: " + ev._type);
			doConsume(ev);
		}
	}

    /**
     * These ignore their argument and request a transition; called from inside a hook, the request
     * is deferred like any other.
     */
    protected void onCompleteGotoStarting(Object obj)
    {
    	logIt("onCompleteGotoStarting");
    	gotoState(STARTING);
    }
    protected void onCompleteGotoRunning(Object obj)
    {
    	logIt("onCompleteGotoRunning");
    	gotoState(RUNNING);
    }
    protected void onCompleteGotoFin(Object obj)
    {
    	logIt("onCompleteGotoFin");
    	gotoState(FIN);
	}
    
	
	//------------------------
	//-- util
	//------------------------
	protected void logIt(String msg)
	{
		if (!_disableLogging)
			log(_name+": "+msg);
	}
	
	protected String getStateName(int sta) 
	{
		switch (sta) {
		case IDLE: return "IDLE";
		case STARTING: return "STARTING";
		case RUNNING: return "RUNNING";
		case STOPPING: return "STOPPING";
		case FIN: return "FIN";
		}
		// Numbers outside the five states are named "?".
		return "?";
	}

	public Boolean hasStarted() 
	{
		if (_sta != IDLE)  return true;
		return false;
	}
	public Boolean hasFin() 
	{
		if (_sta == FIN)  return true;
		return false;
	}
	public Boolean isRunning() 
	{
		if (_sta == RUNNING)  return true;
		return false;
	}
	public Boolean isStarting() 
	{
		if (_sta == STARTING)  return true;
		return false;
	}
	public Boolean isStopping() 
	{
		if (_sta == STOPPING)  return true;
		return false;
	}
	public Boolean isFinished() 
	{
		if (_sta == FIN)  return true;
		return false;
	}
    public Boolean isActive()
    {
        // True for STARTING, RUNNING and STOPPING.
        if (_sta!= IDLE && _sta!= FIN)  return true;
        return false;
    }
}
