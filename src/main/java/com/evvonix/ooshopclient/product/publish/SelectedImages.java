/*
 * Ticking through a selectedPathsN field changes the PublishData list itself, since both names
 * refer to one object. The fields are not final: ImageFolderAdapter reassigns selectedPaths3, so
 * it means the licence or the authorisation list depending on the last type 3 or 4 adapter built.
 */
package com.evvonix.ooshopclient.product.publish;

import java.util.ArrayList;
import java.util.List;

/**
 * Paths ticked in ImageLoaderActivity, one list per picker type. The lists are PublishData's, so
 * what is ticked is what the calling screen shows and sends.
 */
public class SelectedImages {
	/** Type 1: the product's main images. */
	public static List<String> selectedPaths1 = PublishData.brandPaths;
	/** Type 2: the product's detail images. */
	public static List<String> selectedPaths2 = PublishData.imagePaths;
	/** Types 3 and 4: licence or authorisation images, pointed by ImageFolderAdapter. */
	public static List<String> selectedPaths3 = PublishData.licensePaths;
	/** Folders of the scaled copies, one entry per ticked image. */
	public static final List<String> tmpDirs1 = new ArrayList<String>();
	public static final List<String> tmpDirs2 = new ArrayList<String>();
	public static final List<String> tmpDirs3 = new ArrayList<String>();
}
