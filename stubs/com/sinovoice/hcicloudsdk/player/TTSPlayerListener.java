// Stand-in for the SinoVoice HCI SDK's TTSPlayerListener: state changes, progress, errors.
package com.sinovoice.hcicloudsdk.player;

public interface TTSPlayerListener {
    void a(TTSCommonPlayer.PlayerEvent event);

    void a(TTSCommonPlayer.PlayerEvent event, int start, int end);

    void a(TTSCommonPlayer.PlayerEvent event, int errorCode);
}
