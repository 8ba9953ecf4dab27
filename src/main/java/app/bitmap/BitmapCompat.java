/*
 * Routes three bitmap operations through one implementation chosen once, when the class loads,
 * from the running SDK level. Each public static method forwards to that shared impl object. Each
 * newer impl subclass inherits the older behaviour and overrides only the calls that differ, so
 * levels 12 to 17 get the newer byte count but keep the base premultiplied stubs.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.os.Build;

public class BitmapCompat {
    /**
     * Contract that every level-specific implementation fulfils; the public static methods call
     * only through it.
     */
    static interface BitmapImpl {
        public void setPremultiplied(Bitmap bitmap, boolean hasAlpha);

        public boolean isPremultiplied(Bitmap bitmap);

        public int getAllocationByteCount(Bitmap bitmap);
    }

    /**
     * Set by the static block before any public method can run, and shared by all callers.
     */
    static BitmapImpl impl;

    // Pick the implementation matching the running API level.
    static {
        final int version = Build.VERSION.SDK_INT;
        // Checks run from the highest level down, so the first match wins: SDK 19 or above picks
        // Api19Impl, 18 picks Api18Impl, and SDK 15, for example, falls through to Api12Impl.
        if (version >= 19) {
            impl = new Api19Impl();
        } else if (version >= 18) {
            impl = new Api18Impl();
        } else if (version >= 12) {
            impl = new Api12Impl();
        } else {
            impl = new BaseImpl();
        }
    }

    static class BaseImpl implements BitmapImpl {
        @Override
        public void setPremultiplied(Bitmap bitmap, boolean hasAlpha) {
            // No-op on API 17 and below.
        }

        @Override
        public boolean isPremultiplied(Bitmap bitmap) {
            // Below level 18 this reports false for every bitmap, whatever its pixels.
            return false;
        }

        @Override
        public int getAllocationByteCount(Bitmap bitmap) {
            // Estimate from stride times rows: for example, 400 row bytes and 300 rows give
            // 120000.
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
    }

    static class Api12Impl extends BaseImpl {
        @Override
        public int getAllocationByteCount(Bitmap bitmap) {
            return HoneycombMr1Bitmaps.getAllocationByteCount(bitmap);
        }
    }

    static class Api18Impl extends Api12Impl {
        @Override
        public void setPremultiplied(Bitmap bitmap, boolean hasAlpha) {
            JellyBeanMr2Bitmaps.setPremultiplied(bitmap, hasAlpha);
        }

        @Override
        public boolean isPremultiplied(Bitmap bitmap) {
            return JellyBeanMr2Bitmaps.isPremultiplied(bitmap);
        }
    }

    static class Api19Impl extends Api18Impl {
        @Override
        public int getAllocationByteCount(Bitmap bitmap) {
            return KitKatBitmaps.getAllocationByteCount(bitmap);
        }
    }

    public static void setPremultiplied(Bitmap bitmap, boolean hasAlpha) {
        impl.setPremultiplied(bitmap, hasAlpha);
    }

    public static boolean isPremultiplied(Bitmap bitmap) {
        return impl.isPremultiplied(bitmap);
    }

    public static int getAllocationByteCount(Bitmap bitmap) {
        return impl.getAllocationByteCount(bitmap);
    }
}
