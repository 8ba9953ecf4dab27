package com.evvonix.ooshopclient.product;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Counts only the JPEG and PNG files of a scanned folder.
 */
class ImageCountFilter implements FilenameFilter {
	final ImageScanTask task;

	ImageCountFilter(ImageScanTask task) {
		this.task = task;
	}

	@Override
	public boolean accept(File dir, String filename) {
		return ImageFileFilter.isImage(filename);
	}
}
