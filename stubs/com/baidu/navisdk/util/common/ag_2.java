// Stand-in for the navigation engine SDK: voice volume on the music stream; a(Context) reads it,
// b(Context) is its maximum, a(Context, int) sets it.
package com.baidu.navisdk.util.common;

import android.content.Context;
import android.media.AudioManager;

public class ag_2 {
    private static AudioManager audio(Context ctx) {
        return (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
    }

    public static int a(Context ctx) {
        return audio(ctx).getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static int b(Context ctx) {
        return audio(ctx).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public static void a(Context ctx, int volume) {
        audio(ctx).setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }
}
