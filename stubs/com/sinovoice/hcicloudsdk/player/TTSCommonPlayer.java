// Stand-in for the SinoVoice HCI SDK's TTSCommonPlayer (holds the player event type).
package com.sinovoice.hcicloudsdk.player;

public class TTSCommonPlayer {
    public enum PlayerEvent {
        PLAYER_EVENT_END, PLAYER_EVENT_EXCEPTION
    }
}
