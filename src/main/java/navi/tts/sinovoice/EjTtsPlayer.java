/*
 * Adapts the TtsPlayer interface to the sinovoice ejttsplayer TTSPlayer engine. init finds two
 * native package libraries, checking the app's lib directory before the system one, then creates
 * the engine and statusHolder, whose nValue is passed to every later engine call. play can stop
 * current speech before submitting new text. getStatus2 reads the raw engine status, which
 * getState maps to TtsPlayer states. release shuts the engine down and clears it so init can run
 * again.
 */
package navi.tts.sinovoice;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.navisdk.util.common.j_2;
import com.baidu.navisdk.util.common.m_2;
import com.sinovoice.ejtts.LongInt;
import com.sinovoice.ejttsplayer.TTSPlayer;

import java.io.File;

import navi.tts.TtsPlayer;

public class EjTtsPlayer implements TtsPlayer {

	private static final String LOG_TAG = EjTtsPlayer.class.getSimpleName();
	
	public static final int ENGINE_PARAM_ID = 0x1447;
	
	private Context context;
	private TTSPlayer player = null;
	private LongInt statusHolder = null;
	
	public int init() {
		// Every path returns 0, so callers learn of a failure only through later calls: with
		// player null, play returns 55 and getStatus2 returns 0.
		if (player != null) {
			return 0;
		}
		Class<?> c = null; 
		// Probes whether the engine class can be loaded; if the lookup throws, init returns before
		// creating anything.
		try { 
		    c = Class.forName("com.sinovoice.ejttsplayer.TTSPlayer"); 
		    if (c == null) {
				return 0;
			}
		} catch (Exception e) {
			return 0;
		}
		context = com.baidu.navisdk.b_2.a();
		player = new TTSPlayer();
		statusHolder = new LongInt();
		
		// The app's private lib copy wins when it exists; otherwise the system lib path is used.
		// The same order applies to the DM library below.
		String libcnPackageFilePath = new String( "/data/data/" + context.getPackageName() + "/lib/" + "libCNPackage.so");
		File libcnPackageFile = new File(libcnPackageFilePath);
		if (!libcnPackageFile.exists()) {
			libcnPackageFilePath = "/system/lib/libCNPackage.so";
		}

		String libdmPackageFilePath = new String( "/data/data/" + context.getPackageName() + "/lib/" + "libDMPackage.so" );
		File libdmPackageFile = new File(libdmPackageFilePath);
		if (!libdmPackageFile.exists()) {
			libdmPackageFilePath = "/system/lib/libDMPackage.so";
		}

		// Of the two libraries, only the CN file's existence is tested here.
		if ( TextUtils.isEmpty( libcnPackageFilePath ) || TextUtils.isEmpty( libdmPackageFilePath ) || !new File( libcnPackageFilePath ).exists() ) {
			return 0;
		}

		// An exception in any of these steps sets player back to null, so the other methods take
		// their no-engine branches.
		try {
			player.init( libcnPackageFilePath, null, libdmPackageFilePath, statusHolder );
			player.setParam( 18, 2L, statusHolder.nValue );
			player.setPlayMode( 1 );
			player.setParam( 1, ENGINE_PARAM_ID, statusHolder.nValue );
		} catch ( Exception e ) {
			player = null;
		}
		return 0;
	}
	
	public static void skipSpeech() {
		
	}
	
	public int play(final String speech, final boolean interrupt) {
		m_2.a(LOG_TAG, "playTTSText, speech = " + speech);
		if (player == null) {
			// 55 is returned in every case where no text reaches the engine: no engine,
			// j_2.e(context) true, empty text, text starting with "叮", or an exception.
			return 55;
		}
		
		try {
			if (j_2.e(context)) {
				return 55;
			}
			
			// For status 3 it stops at once; otherwise it reads the status again and stops only on
			// 2. For example, status 4 (paused) is left as it is.
			if (interrupt) {
				int state = getStatus2();
				if (state != 3) {
					state = getStatus2();
					if (state == 2) {
						stop();
					}
				} else {
					stop();
				}
			}
			
			if (TextUtils.isEmpty(speech)) {
				return 55;
			}
            
            int result;
			// Text starting with this character never reaches the engine; the method returns 55.
			if (speech.startsWith("叮")) {
			    skipSpeech();
				result = 55;
			} else {
			    result = player.play(speech, null, statusHolder.nValue);
			}
            
            return result;
		} catch (Exception e) {
			return 55;
		}
	}
	
	public void setVolume(boolean isFeedback) {
		if (player == null) {
			return;
		}
		player.changeTTSPlayerVolume(isFeedback);
	}
	
	public int getStatus2() {
		if (player == null) {
			return 0;
		}
		// A fresh LongInt receives the status; 0 without an engine, which getState maps to
		// STATE_IDLE.
		LongInt li = new LongInt();
		player.getStatus(li, statusHolder.nValue);
		return (int) li.nValue; 
	}

	/**
	 * Resume (only on status 4), stop and end run in this order. player is then cleared, so a later
	 * init() starts a new engine.
	 */
	public void release() {
		if (player != null) {
			int state = player.getSynthesizer().getStatus();
			if (state == 4) {
				player.resume(statusHolder.nValue);
			}
			player.stop(1, statusHolder.nValue);
			player.end(statusHolder.nValue);
			player = null;
		}
	}
	
	public void stop() {
		if (player != null) {
			player.stop(1, statusHolder.nValue);
		}
	}
	
	/**
	 * TtsPlayer view of the engine status: 2 and 3 are speaking, 4 is paused.
	 */
	public int getState() {
		switch (getStatus2()) {
		case 2:
		case 3:
			return STATE_PLAYING;
		case 4:
			return STATE_PAUSED;
		default:
			return STATE_IDLE;
		}
	}

	/**
	 * Any non-zero action interrupts current speech, the same mapping TtsPlayerFacade.playText
	 * uses.
	 */
	public int play(String text, int action) {
		return play(text, action != 0);
	}

	public void pause() {
		if (player != null) {
			player.pause(statusHolder.nValue);
		}
	}

	/**
	 * Mode 0 is set only here. init sets mode 1, so setImmediatePlayMode restores the mode init
	 * chose.
	 */
	public void setDeferredPlayMode() {
		if (player != null) {
			player.setPlayMode( 0 );
		}
	}

	public void setImmediatePlayMode() {
		if (player != null) {
			player.setPlayMode( 1 );
		}
	}
	
}
