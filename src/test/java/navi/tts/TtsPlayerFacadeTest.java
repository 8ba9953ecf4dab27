/*
 * Runs the navigation speech player under Robolectric. It starts it through TtsPlayerFacade, reads
 * its state from TtsController, and shows that suspending pauses speech and resuming leaves it
 * idle. While the audio mode is in call, a new prompt is refused. A release and init then lets a
 * new prompt be spoken.
 */
package navi.tts;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioManager;

import com.baidu.navisdk.model.NaviProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TtsPlayerFacadeTest {

    /** A prompt is spoken; a phone call pauses it (TtsController.setSuspended) and keeps new ones silent. */
    @Test
    public void speaksPromptAndHoldsItDuringACall() {
        // the SDK's provider hands it the app context, as on a device at start
        Robolectric.setupContentProvider(NaviProvider.class, NaviProvider.AUTHORITY);
        TtsPlayerFacade.init();
        // playText returns 0 when it accepts the prompt, and the controller moves to playing.
        assertEquals(0, TtsPlayerFacade.playText("前方三百米右转", 1));
        assertEquals(TtsPlayer.STATE_PLAYING, TtsController.getState());

        // Resuming after a suspend returns the controller to idle, not to playing, so the paused
        // prompt is not picked up again.
        TtsController.setSuspended(true);
        assertEquals(TtsPlayer.STATE_PAUSED, TtsController.getState());
        TtsController.setSuspended(false);
        assertEquals(TtsPlayer.STATE_IDLE, TtsController.getState());

        AudioManager am = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        am.setMode(AudioManager.MODE_IN_CALL);
        // During a call, playText returns 55 instead of 0 and the state stays idle.
        assertEquals(55, TtsPlayerFacade.playText("请直行", 1));
        assertEquals(TtsPlayer.STATE_IDLE, TtsController.getState());

        // released and set up again, the engine speaks once the call is over
        am.setMode(AudioManager.MODE_NORMAL);
        // The engine is released and set up again after the call before speaking, and it then
        // accepts the prompt with 0.
        TtsPlayerFacade.release();
        TtsPlayerFacade.init();
        assertEquals(0, TtsPlayerFacade.playText("前方路口左转", 1));
    }
}
