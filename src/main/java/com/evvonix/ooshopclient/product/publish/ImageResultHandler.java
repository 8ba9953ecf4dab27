/*
 * Receives decoded bitmaps on the thread whose Looper it was created on and places each one in its
 * ImageView.
 */
package com.evvonix.ooshopclient.product.publish;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class ImageResultHandler extends Handler {
    final ImageLoader loader;

    ImageResultHandler(ImageLoader loader) {
        super();
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ImageLoader.LoadResult result = (ImageLoader.LoadResult) msg.obj;
        Bitmap bitmap = result.bitmap;
        ImageView imageView = result.imageView;
        String imageUrl = result.imageUrl;
        // Applies the bitmap only if the view's tag still equals this result's URL, so a view
        // reused for another image keeps the newer one.
        if (imageView.getTag().toString().equals(imageUrl)) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
