/*
 * Reads and sets a bitmap's premultiplied-alpha flag through the API 18 calls.
 */
package app.bitmap;

import android.graphics.Bitmap;

/**
 * Bitmap calls of API 18.
 */
class JellyBeanMr2Bitmaps {
    static boolean isPremultiplied(Bitmap bitmap) {
        return bitmap.isPremultiplied();
    }

    static void setPremultiplied(Bitmap bitmap, boolean premultiplied) {
        bitmap.setPremultiplied(premultiplied);
    }
}
