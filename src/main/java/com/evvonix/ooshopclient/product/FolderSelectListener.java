/*
 * Reacts to a folder chosen in the directory popup by pointing the activity at that folder,
 * rebuilding its image name list and grid adapter, updating the count and name labels, and then
 * closing the popup.
 */
package com.evvonix.ooshopclient.product;

import java.io.File;
import java.util.Arrays;

import com.evvonix.ooshopclient.product.publish.ImageDirPopupWindow;
import com.evvonix.ooshopclient.product.publish.ImageFolder;
import com.evvonix.ooshopclient.product.publish.ImageFolderAdapter;

class FolderSelectListener implements ImageDirPopupWindow.OnDirSelectedListener {
    final ImageLoaderActivity activity;
    FolderSelectListener(ImageLoaderActivity activity){
        this.activity = activity;
    }
    @Override
    public void onDirSelected(ImageFolder folder) {
        activity.imageDir = new File(folder.getDir());
        // Only file names that pass ImageFileFilter are kept, and the folder's absolute path is
        // handed to the adapter separately, together with the activity's adapterType.
        activity.imageNames = Arrays.asList(activity.imageDir.list(new ImageFileFilter()));
        activity.imageAdapter = new ImageFolderAdapter(activity, activity.imageNames,
                activity.imageDir.getAbsolutePath(),activity.adapterType);
        activity.imageGrid.setAdapter(activity.imageAdapter);
        activity.dirCount.setText(activity.imageNames.size() + "");
        activity.dirName.setText(folder.getName());
        activity.folderPopup.dismiss();
    }
}
