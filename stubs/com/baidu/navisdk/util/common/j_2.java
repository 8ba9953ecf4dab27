// Stand-in for the navigation engine SDK: storage info: j = external storage mounted, h = its path;
// e = a phone call holds the audio (no voice prompt then).
package com.baidu.navisdk.util.common;

import android.content.Context;
import android.media.AudioManager;
import android.os.Environment;

public class j_2 {
    public static boolean j() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean e(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int mode = am == null ? AudioManager.MODE_NORMAL : am.getMode();
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION;
    }

    public static String h() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
