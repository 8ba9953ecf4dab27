/*
 * Static lists shared by the publish and application screens, the picker and SelectedImages, plus
 * thumbnail decoding for their grids. The list references are final, so other classes alias them
 * rather than replace them, and their contents last for the whole process.
 */
package com.evvonix.ooshopclient.product.publish;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Form data kept while a product is published or a shop applies: picked image paths per grid
 * (filled by ImageLoaderActivity through SelectedImages) and the product colours.
 */
public class PublishData {
	/** Main images of a new product (files brand0..n). */
	public static final List<String> brandPaths = new ArrayList<String>();
	/** Detail images of a new product (files image0..n). */
	public static final List<String> imagePaths = new ArrayList<String>();
	public static final List<String> colors = new ArrayList<String>();
	/** Business licence images of a shop application. */
	public static final List<String> licensePaths = new ArrayList<String>();
	/** Authorisation images of a shop application. */
	public static final List<String> authorizationPaths = new ArrayList<String>();

	/**
	 * The smallest side in pixels the thumbnail must still cover; decodeSampled may return
	 * something larger.
	 */
	private static final int THUMBNAIL_SIZE = 240;

	/** A small copy of a picked image for the publish grids. */
	public static Bitmap loadThumbnail(String path) throws IOException {
		// Checking first makes a missing path fail as FileNotFoundException rather than as a null
		// decode.
		if (!new File(path).isFile()) {
			throw new FileNotFoundException(path);
		}
		// For example, a 3000x2000 photo decodes with inSampleSize 8 to 375x250, the largest
		// power-of-two reduction that still covers 240x240.
		Bitmap bitmap = ImageLoader.decodeSampled(path, THUMBNAIL_SIZE, THUMBNAIL_SIZE);
		if (bitmap == null) {
			throw new IOException("not an image: " + path);
		}
		return bitmap;
	}

	/** The same small copy, for the application grids. */
	public static Bitmap decodeBitmap(String path) throws IOException {
		return loadThumbnail(path);
	}
}
