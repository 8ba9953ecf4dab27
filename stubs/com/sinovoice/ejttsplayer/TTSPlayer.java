// Stand-in for the SinoVoice ejTTS offline player (com.sinovoice.ejttsplayer.TTSPlayer).
// It has no voice data and makes no sound: play() "speaks" the text on a worker thread,
// writes it to the log (tag "ejTTS") and holds status 2 (playing) for a time that grows with
// the text's length, then returns to 0 (idle). pause/resume hold and continue, stop ends it;
// after end() nothing plays until init() is called again.
package com.sinovoice.ejttsplayer;

import android.util.Log;

import com.sinovoice.ejtts.LongInt;

public class TTSPlayer {

    private static final int IDLE = 0;
    private static final int PLAYING = 2;
    private static final int PAUSED = 4;
    private static final long MS_PER_CHAR = 60;
    private static long lastHandle = 0;

    private final Synthesizer synthesizer = new Synthesizer();
    private int playMode = 1;
    private boolean feedbackVolume;
    private Thread speaker;
    private int status = IDLE;
    private boolean ended;

    /** Status of the current speech, as getStatus(LongInt, long) reports it. */
    public class Synthesizer {
        public int getStatus() {
            synchronized (TTSPlayer.this) {
                return status;
            }
        }
    }

    /** Opens the engine on the given data packages; the handle is written to handleOut. */
    public synchronized long init(String cnPackage, String enPackage, String dmPackage, LongInt handleOut) {
        handleOut.nValue = ++lastHandle;
        ended = false;
        Log.i("ejTTS", "init " + cnPackage + ", " + dmPackage);
        return 0;
    }

    /** Accepted; the stand-in's speech has no engine parameters. */
    public long setParam(int id, long value, long handle) {
        return 0;
    }

    /** 1: a new text replaces the current one; 0: it waits until the current one ends. */
    public synchronized void setPlayMode(int mode) {
        playMode = mode;
    }

    public synchronized void changeTTSPlayerVolume(boolean isFeedback) {
        feedbackVolume = isFeedback;
    }

    /** Starts speaking text; returns 0, or -1 for empty text or an ended engine. */
    public int play(final String text, String tag, long handle) {
        if (text == null || text.length() == 0 || ended) {
            return -1;
        }
        final Thread previous;
        synchronized (this) {
            previous = speaker;
            if (playMode == 1) {
                stop(1, handle);
            }
            status = PLAYING;
            speaker = new Thread("ejTTS") {
                public void run() {
                    speak(previous, text);
                }
            };
            speaker.start();
        }
        return 0;
    }

    private void speak(Thread previous, String text) {
        try {
            if (previous != null) {
                previous.join();
            }
            synchronized (this) {
                if (speaker != Thread.currentThread()) {
                    return;
                }
                status = PLAYING;
            }
            Log.i("ejTTS", (feedbackVolume ? "[feedback] " : "") + text);
            long left = MS_PER_CHAR * text.length();
            while (left > 0) {
                Thread.sleep(20);
                synchronized (this) {
                    if (status != PAUSED) {
                        left -= 20;
                    }
                }
            }
            synchronized (this) {
                if (speaker == Thread.currentThread()) {
                    status = IDLE;
                }
            }
        } catch (InterruptedException e) {
            // stopped
        }
    }

    public synchronized void getStatus(LongInt out, long handle) {
        out.nValue = status;
    }

    public Synthesizer getSynthesizer() {
        return synthesizer;
    }

    public synchronized void pause(long handle) {
        if (status == PLAYING) {
            status = PAUSED;
        }
    }

    public synchronized void resume(long handle) {
        if (status == PAUSED) {
            status = PLAYING;
        }
    }

    /** Ends the current speech; the mode argument is not used by the stand-in. */
    public synchronized void stop(int mode, long handle) {
        if (speaker != null) {
            speaker.interrupt();
            speaker = null;
        }
        status = IDLE;
    }

    /** Closes the engine. */
    public synchronized void end(long handle) {
        stop(1, handle);
        ended = true;
    }
}
