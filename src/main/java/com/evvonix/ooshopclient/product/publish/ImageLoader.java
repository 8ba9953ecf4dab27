/*
 * A single process-wide loader. displayImage either answers from the cache or queues a task, and
 * addTask then sends an empty message to wake the looper thread. Queued tasks are taken out by
 * newTask in the loader's order, and getImageSize, decodeBitmap, cacheBitmap and deliverResult are
 * the steps a load uses. The tasks list is touched only under the loader's monitor, taskHandler is
 * written by another thread and so is volatile, and the semaphore makes an early addTask wait
 * until that handler exists.
 */
package com.evvonix.ooshopclient.product.publish;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.LruCache;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

/**
 * Loads local image files into views off the main thread. Requests queue up and LooperThread's
 * handler hands them, newest or oldest first, to a thread pool; each is decoded to its view's
 * size, cached, and set on the main thread if the view's tag still names that file.
 */
public class ImageLoader {
	/**
	 * FIFO serves requests oldest first. LIFO serves them newest first, so in a scrolled grid the
	 * cells now on screen load before ones already scrolled past.
	 */
	public enum Type {
		FIFO, LIFO
	}

	/**
	 * Target size in pixels for decoding, as filled by getImageSize.
	 */
	static class ImageSize {
		int width;
		int height;
	}

	/**
	 * Carried in Message.obj to resultHandler; imageUrl is the path compared with the view's tag.
	 */
	static class LoadResult {
		Bitmap bitmap;
		ImageView imageView;
		String imageUrl;
	}

	/**
	 * Guarded by the class lock through the synchronized getInstance.
	 */
	private static ImageLoader instance;

	/**
	 * The same fixed set of threads runs both the image loads and the ScaleTask jobs from
	 * saveScaledImage.
	 */
	ExecutorService executor;
	/** Released by LooperThread once taskHandler is set. */
	Semaphore semaphore = new Semaphore(0);
	volatile Handler taskHandler;
	/**
	 * Pending loads waiting for newTask; only synchronized methods add to or remove from this
	 * list.
	 */
	private final LinkedList<Runnable> tasks = new LinkedList<Runnable>();
	/**
	 * With LruCache's default sizeOf each bitmap counts as 1, so this keeps up to 60 bitmaps
	 * whatever their byte size and drops the least recently used.
	 */
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(60);
	private final Type type;
	private final Handler resultHandler;

	private ImageLoader(int threadCount, Type type) {
		this.type = type;
		executor = Executors.newFixedThreadPool(threadCount);
		// made on the calling (main) thread: results are set there
		resultHandler = new ImageResultHandler(this);
		// The looper thread starts at once but sets taskHandler later; addTask covers that gap
		// with the semaphore.
		new LooperThread(this).start();
	}

	public static ImageLoader getInstance() {
		// Defaults to one thread, newest first. Because only the first call counts, calling this
		// first fixes those settings for every later caller, including getInstance(3, LIFO).
		return getInstance(1, Type.LIFO);
	}

	/** The one loader; the arguments count only for the first call. */
	public static synchronized ImageLoader getInstance(int threadCount, Type type) {
		if (instance == null) {
			instance = new ImageLoader(threadCount, type);
		}
		return instance;
	}

	/** Shows the image file at path in imageView (tagged with path). */
	public void displayImage(String path, ImageView imageView) {
		// The tag is set before the cache lookup because the result check compares against it. A
		// later displayImage on the same recycled view retags it, so an older load for that view
		// is not shown.
		imageView.setTag(path);
		Bitmap bitmap = cache.get(path);
		if (bitmap != null) {
			// Even a cache hit goes through resultHandler, so the bitmap is set later on that
			// handler's thread, not inside this call.
			deliverResult(path, imageView, bitmap);
			return;
		}
		addTask(new ImageLoadTask(this, imageView, path));
	}

	/**
	 * Synchronized with newTask, so adding to and removing from tasks never overlap.
	 */
	private synchronized void addTask(Runnable task) {
		tasks.add(task);
		try {
			// Only calls made before the looper thread has set taskHandler wait here.
			if (taskHandler == null) {
				semaphore.acquire();
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		// One message is sent per queued task, so the looper gets as many wake-ups as there are
		// tasks.
		taskHandler.sendEmptyMessage(0x110);
	}

	/** The next queued request, by the loader's order. */
	synchronized Runnable newTask() {
		// removeFirst and removeLast throw NoSuchElementException on an empty list, so this must
		// be called no more often than tasks were added.
		return type == Type.FIFO ? tasks.removeFirst() : tasks.removeLast();
	}

	/** The view's size: laid out, else its layout params, else its max, else the screen. */
	ImageSize getImageSize(ImageView imageView) {
		ImageSize size = new ImageSize();
		int screenWidth = imageView.getContext().getResources().getDisplayMetrics().widthPixels;
		int screenHeight = imageView.getContext().getResources().getDisplayMetrics().heightPixels;
		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		// For example, a view not yet laid out, with match_parent width (-1) and no max width,
		// skips the first three choices and gets the screen width. The layout-param constants are
		// negative, so they never count as sizes.
		size.width = pick(imageView.getWidth(), params == null ? 0 : params.width, imageView.getMaxWidth(), screenWidth);
		size.height = pick(imageView.getHeight(), params == null ? 0 : params.height, imageView.getMaxHeight(), screenHeight);
		return size;
	}

	private static int pick(int measured, int param, int max, int screen) {
		if (measured > 0) return measured;
		if (param > 0) return param;
		// ImageView's max size is Integer.MAX_VALUE when unset, which is why that value is
		// excluded.
		if (max > 0 && max < Integer.MAX_VALUE) return max;
		return screen;
	}

	Bitmap decodeBitmap(String path, int width, int height) {
		return decodeSampled(path, width, height);
	}

	void cacheBitmap(String path, Bitmap bitmap) {
		// The first bitmap cached for a path is kept, and a later decode of the same path is not
		// stored. Null results are never cached, so a file that does not decode is tried again on
		// every request.
		if (bitmap != null && cache.get(path) == null) {
			cache.put(path, bitmap);
		}
	}

	void deliverResult(String path, ImageView imageView, Bitmap bitmap) {
		LoadResult result = new LoadResult();
		result.bitmap = bitmap;
		result.imageView = imageView;
		result.imageUrl = path;
		// Message.obtain reuses a pooled Message instead of allocating a new one.
		Message msg = Message.obtain();
		msg.obj = result;
		resultHandler.sendMessage(msg);
	}

	/** Writes a copy of the image at source, scaled down to about width x height, to target as JPEG. */
	public void saveScaledImage(int width, int height, File target, String source) {
		// Returns at once; the file is written later on a pool thread, and nothing reports when
		// that finishes or whether it failed.
		executor.execute(new ScaleTask(width, height, target, source));
	}

	/** Decodes path with the largest power-of-two reduction that still covers width x height; null if it is no image. */
	static Bitmap decodeSampled(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions into outWidth and outHeight, without allocating
		// pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = 1;
		// The sample size keeps doubling while the next halving would still leave both sides at
		// least the requested size. For example, 4000x3000 at 1000x700 tries 2 (2000x1500) and 4
		// (1000x750) but stops before 8 (500x375), so inSampleSize ends at 4.
		while (options.outWidth / (options.inSampleSize * 2) >= width
				&& options.outHeight / (options.inSampleSize * 2) >= height) {
			options.inSampleSize *= 2;
		}
		// The second pass decodes the pixels at the chosen sample size.
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	private static class ScaleTask implements Runnable {
		private final int width;
		private final int height;
		private final File target;
		private final String source;

		ScaleTask(int width, int height, File target, String source) {
			this.width = width;
			this.height = height;
			this.target = target;
			this.source = source;
		}

		@Override
		public void run() {
			// A source that does not decode ends the task without creating target.
			Bitmap bitmap = decodeSampled(source, width, height);
			if (bitmap == null) {
				return;
			}
			try {
				FileOutputStream out = new FileOutputStream(target);
				try {
					// Written as JPEG at quality 90; out is closed in the finally even if compress
					// throws.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				} finally {
					out.close();
				}
			} catch (IOException e) {
				// Write failures are only printed, and target may be left missing or partly
				// written.
				e.printStackTrace();
			}
		}
	}
}
