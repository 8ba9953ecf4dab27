// Stand-in for the SinoVoice HCI SDK's Android TTS player
// (com.sinovoice.hcicloudsdk.android.tts.player.TTSPlayer). Its capabilities need an authorisation,
// and the stand-in's HciCloudSys never grants one: init leaves the player at state 0 (not
// initialised) and play reports the refusal through the listener's error callback.
package com.sinovoice.hcicloudsdk.android.tts.player;

import com.sinovoice.hcicloudsdk.api.HciCloudSys;
import com.sinovoice.hcicloudsdk.common.AuthExpireTime;
import com.sinovoice.hcicloudsdk.player.TTSCommonPlayer.PlayerEvent;
import com.sinovoice.hcicloudsdk.player.TTSPlayerListener;

public class TTSPlayer {

    private static final int NOT_INIT = 0;
    private static final int IDLE = 1;

    private int state = NOT_INIT;
    private int initError;
    private TTSPlayerListener listener;

    public void init(String initConfig, TTSPlayerListener listener) {
        this.listener = listener;
        initError = HciCloudSys.hciGetAuthExpireTime(new AuthExpireTime());
        state = initError == 0 ? IDLE : NOT_INIT;
    }

    /** Nothing is spoken without an initialised player; the listener gets the error. */
    public void play(String text, String config) {
        if (state == NOT_INIT && listener != null) {
            listener.a(PlayerEvent.PLAYER_EVENT_EXCEPTION, initError);
        }
    }

    public int getPlayerState() {
        return state;
    }

    public boolean canStop() {
        return false;
    }

    public void stop() {
    }

    public void resume() {
    }

    public void release() {
        state = NOT_INIT;
    }
}
