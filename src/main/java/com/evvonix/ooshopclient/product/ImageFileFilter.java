/*
 * Matches by file name alone; the folder argument is ignored.
 */
package com.evvonix.ooshopclient.product;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the JPEG and PNG files of a folder.
 */
class ImageFileFilter implements FilenameFilter {
	@Override
	public boolean accept(File dir, String filename) {
		// Lowercasing first makes the match case-blind, so IMG_1.JPG and a.Png both pass.
		String name = filename.toLowerCase();
		return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
	}
}
