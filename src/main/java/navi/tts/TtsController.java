/*
 * Static front for one process-wide TtsPlayer: setPlayer installs it, and play and getState
 * forward to it. When no player is set, both return STATE_IDLE. The suspended flag, changed only
 * by suspend and resume, blocks play but not getState.
 */
package navi.tts;

import com.baidu.navisdk.util.common.m_2;

public class TtsController {

	private static TtsPlayer player = null;
	private static boolean suspended = false;

	public static void setPlayer( TtsPlayer player ) {
		TtsController.player = player;
	}

	public static int play( String text, int action ) {
	    // The text is passed to m_2.a before the checks, so it is passed even when playback is
	    // skipped.
	    m_2.a( "TTSText", text );
		// A suspended or missing player yields STATE_IDLE (0) instead of the player's own play
		// result.
		return ( player == null || suspended ) ? TtsPlayer.STATE_IDLE : player.play( text, action ); 
	}
	
	public static int getState() {
		return player == null ? TtsPlayer.STATE_IDLE : player.getState();
	}
	
	/**
	 * Pauses the player for true and stops it for false; it does not change the suspended flag
	 * that play checks.
	 */
	public static void setSuspended( boolean state ) {
		if ( player != null ) {
			if ( state ) {
				player.pause();
			} else {
				player.stop();
			}
		}			
	}

	public static void suspend(){
        suspended = true;
    }
	
	public static void resume(){
        suspended = false;
    }
	
}
