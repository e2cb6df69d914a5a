/*
 * String event names shared as constants, each matched exactly, including case, by SfxEvent.isType
 * when an event is checked against it.
 */
package sfx.gaudi;

public class GaudiEvents
{
	public static final String NEXT= "next";
	public static final String TIMEOUT= "timeout";
	
	public static final String EXIT_DIALOG= "exitDialog";
	public static final String EXIT_TO_LOBBY= "exitToLobby";
	
	public static final String VIEW_STARTED= "viewStarted";
	public static final String VIEW_STOPPED= "viewStopped";
	
	public static final String DIALOG_OK= "dialog_ok";
	public static final String DIALOG_CANCEL= "dialog_cancel";
}
