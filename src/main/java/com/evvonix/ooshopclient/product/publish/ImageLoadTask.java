/*
 * Loads one image on a worker thread. It reads the target ImageView's size through the loader,
 * decodes the file at that size, stores the bitmap in the loader's cache and then hands it back
 * for display, so the cache is filled before the view is updated.
 */
package com.evvonix.ooshopclient.product.publish;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ImageLoadTask implements Runnable {
    private final String imageUrl;
    private final ImageView imageView;
    final ImageLoader loader;

    ImageLoadTask(ImageLoader loader, ImageView imageView, String imageUrl) {
        this.loader = loader;
        this.imageView = imageView;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        ImageLoader.ImageSize imageViewSize = loader.getImageSize(imageView);
        Bitmap bitmap = loader.decodeBitmap(imageUrl, imageViewSize.width, imageViewSize.height);
        loader.cacheBitmap(imageUrl, bitmap);
        loader.deliverResult(imageUrl, imageView, bitmap);
    }
}
