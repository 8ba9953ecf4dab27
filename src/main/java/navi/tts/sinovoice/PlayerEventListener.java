/*
 * Receives TTSPlayer engine callbacks for one HciCloudTtsPlayer. The single-argument a calls the
 * owner's playbackListener only for PLAYER_EVENT_END and only when a listener is set. The error
 * overload passes the error code to m_2.a, and the two-int overload does nothing.
 */
package navi.tts.sinovoice;

import com.baidu.navisdk.util.common.m_2;
import com.sinovoice.hcicloudsdk.player.TTSCommonPlayer;

class PlayerEventListener implements
		com.sinovoice.hcicloudsdk.player.TTSPlayerListener {

	final HciCloudTtsPlayer owner;
	
	PlayerEventListener(HciCloudTtsPlayer owner) {
		this.owner = owner;
	}
	
	public void a(TTSCommonPlayer.PlayerEvent eventType) {
		m_2.a("TTS", "onPlayerEventStateChange:" + eventType);
		if (owner.playbackListener != null && TTSCommonPlayer.PlayerEvent.PLAYER_EVENT_END == eventType) {
			owner.playbackListener.onPlaybackEnd();
		}
	}

	public void a(TTSCommonPlayer.PlayerEvent eventType, int arg1, int arg2) {
		
	}

	public void a( TTSCommonPlayer.PlayerEvent event, int error ) {
		m_2.a("TTS", "TTSPlayer error:" + error );
	}

}
