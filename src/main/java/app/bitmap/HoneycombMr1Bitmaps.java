/*
 * Returns a bitmap's pixel byte count through the API 12 getByteCount call.
 */
package app.bitmap;

import android.graphics.Bitmap;

/**
 * Bitmap calls of API 12.
 */
class HoneycombMr1Bitmaps {
    static int getAllocationByteCount(Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
