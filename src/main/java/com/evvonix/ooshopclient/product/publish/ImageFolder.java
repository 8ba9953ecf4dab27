/*
 * Plain holder for one image folder: the setters fill dir, firstImagePath and count, and getName
 * derives a display name from dir alone.
 */
package com.evvonix.ooshopclient.product.publish;

/**
 * A folder holding images: its path, first image and image count.
 */
public class ImageFolder {
	private String dir;
	private String firstImagePath;
	private int count;

	public String getDir() {
		return dir;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	public String getFirstImagePath() {
		return firstImagePath;
	}

	public void setFirstImagePath(String firstImagePath) {
		this.firstImagePath = firstImagePath;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/** The folder's own name, the last part of dir. */
	public String getName() {
		// For example, dir "/sdcard/DCIM/Camera" gives "Camera". A dir without '/' comes back
		// whole because lastIndexOf returns -1, and a trailing '/' gives "". dir must be set
		// before this is called.
		return dir.substring(dir.lastIndexOf('/') + 1);
	}
}
