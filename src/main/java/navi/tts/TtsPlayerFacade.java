/*
 * Static holder for one EjTtsPlayer. init creates it, runs its init and hands it to TtsController,
 * so facade calls and controller calls reach the same engine. stop, release, getStatus and
 * playText forward to that player, and do nothing or return 0 when there is none.
 */
package navi.tts;

import app.search.BaseSearchController;
import navi.tts.sinovoice.EjTtsPlayer;
import navi.tts.sinovoice.HciCloudTtsPlayer;

public class TtsPlayerFacade extends BaseSearchController{
	
	private static EjTtsPlayer player = null;
	
	public static void setListener( HciCloudTtsPlayer.PlaybackListener listener ) {
	}
	
	public static void init() {
	    if ( player == null ) {
	        try {
	            player = new EjTtsPlayer();
	            player.init();
	            TtsController.setPlayer( player );
	        } catch ( Exception e ) {
	            // Clearing player on failure lets a later init call try again.
	            player = null;
	        }
	    }
	}
	
	public static void setMuted( boolean state ) {
	}
	
	public static int getStatus() {
		// Returns the raw engine code from getStatus2, not the mapped getState value; 0 without a
		// player.
		return player == null ? TtsPlayer.STATE_IDLE : player.getStatus2();
	}
	
	public static void stop(){
	    if (player != null) {
	        player.stop();
	    }
	}
	
	public static void release(){
	    if (player != null) {
	        player.release();
	        // Nulling the field makes the next init build and register a fresh EjTtsPlayer.
	        player = null;
	    }
	}

	public static int playText( String text, int action ) {
	    // Any non-zero action becomes interrupt=true, which stops speech already in progress.
	    return player == null ? 0 : player.play(text, (action != 0));
	}	
	
}
