/*
 * Returns a bitmap's allocated byte count through the API 19 call.
 */
package app.bitmap;

import android.graphics.Bitmap;

/**
 * Bitmap calls of API 19.
 */
class KitKatBitmaps {
    static int getAllocationByteCount(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
