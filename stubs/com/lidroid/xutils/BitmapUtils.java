// Stand-in for xUtils 2 (com.lidroid.xutils), written from the project's call sites:
// display(view, uri) loads an http(s) url (routed through ooshop.server like HttpUtils) or a local
// file path on a worker thread, decodes it with BitmapFactory and sets it on the view on the main
// thread; the configured loading / load-failed images stand in meanwhile or on failure.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class BitmapUtils {

    private final int maxSide;
    private int loadingImage;
    private int loadFailedImage;
    // the uri each view waits for, so a recycled list row shows only its latest image
    private final Map<ImageView, String> pending = new WeakHashMap<>();

    public BitmapUtils(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        maxSide = Math.max(dm.widthPixels, dm.heightPixels);
    }

    public void configDefaultLoadingImage(int resId) {
        loadingImage = resId;
    }

    public void configDefaultLoadFailedImage(int resId) {
        loadFailedImage = resId;
    }

    public void display(final ImageView view, final String uri) {
        final int failed = loadFailedImage;
        pending.put(view, uri);
        if (uri == null || uri.isEmpty()) {
            if (failed != 0) {
                view.setImageResource(failed);
            }
            return;
        }
        if (loadingImage != 0) {
            view.setImageResource(loadingImage);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        HttpUtils.WORKERS.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = decode(load(uri));
            } catch (IOException ignored) {
                // shown as the load-failed image
            }
            final Bitmap result = bitmap;
            main.post(() -> {
                if (!uri.equals(pending.get(view))) {
                    return; // the view has been given another uri since
                }
                pending.remove(view);
                if (result != null) {
                    view.setImageBitmap(result);
                } else if (failed != 0) {
                    view.setImageResource(failed);
                }
            });
        });
    }

    private static byte[] load(String uri) throws IOException {
        if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
            return HttpUtils.readBytes(new FileInputStream(uri));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(HttpUtils.route(uri)).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (conn.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            return HttpUtils.readBytes(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    // decodes at most about screen size, so a camera photo does not fill the heap
    private Bitmap decode(byte[] data) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        int sample = 1;
        while (maxSide > 0 && Math.max(opts.outWidth, opts.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
    }
}
