/*
 * Contract for a speech player: five state codes, 0 to 4, plus play, pause, stop and a state
 * query.
 */
package navi.tts;

public interface TtsPlayer {
	
	int STATE_IDLE = 0;
	int STATE_PLAYING = 1;
	int STATE_PAUSED = 2;
	int STATE_STOPPED = 3;
	int STATE_ERROR = 4;
	
	int getState();
	int play( String text, int action );
	void pause();
	void stop();
	
}
