/*
 * Queries the media store for PNG and JPEG images ordered by modification date and groups them by
 * parent folder, adding one ImageFolder per folder to the activity's folders list. It also tracks
 * the folder holding the most images in imageCount and imageDir. Once the cursor is exhausted and
 * closed, it sends 0x110 to activity.handler, and ImageLoadHandler then shows these shared
 * results.
 */
package com.evvonix.ooshopclient.product;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import com.evvonix.ooshopclient.product.publish.ImageFolder;

class ImageScanTask implements Runnable {
    final ImageLoaderActivity activity;
    ImageScanTask(ImageLoaderActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        Uri mImgUri = Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = activity.getContentResolver();
        // 只查询jpeg和png的图片
        Cursor mCursor = mContentResolver.query(mImgUri, null,
                Media.MIME_TYPE + "=? or " + Media.MIME_TYPE + "=? ",
                new String[]{"image/png", "image/jpeg"}, Media.DATE_MODIFIED);
        Set<String> mDirPaths = new HashSet<String>();
        while (mCursor.moveToNext()) {
            // 获取图片的路径
            String path = mCursor.getString(mCursor.getColumnIndex(Media.DATA));
            System.out.println("path:" + path);
            // 获取该图片的父路径名
            File parentFile = new File(path).getParentFile();
            if (null == parentFile) {
                continue;
            }
            String parentPath = parentFile.getAbsolutePath();
            System.out.println("parentPath:" + parentPath);
            ImageFolder imageFolder = null;
            //利用一个HashSet防止多次扫描同一个文件夹
            if (mDirPaths.contains(parentPath)) {
                continue;
            } else {
                mDirPaths.add(parentPath);
                // 初始化imageFolder
                imageFolder = new ImageFolder();
                imageFolder.setDir(parentPath);
                imageFolder.setFirstImagePath(path);
            }
            // The folder is already recorded as seen at this point, so a folder whose listing
            // fails is skipped for good and never appears in folders.
            if (parentFile.list() == null) {
                continue;
            }
            int picSize = parentFile.list(new ImageFileFilter()).length;
            imageFolder.setCount(picSize);
            activity.folders.add(imageFolder);
            // The strict comparison keeps the first folder on a tie: if two folders each hold 5
            // images, imageDir stays on the one met first.
            if (picSize > activity.imageCount) {
                activity.imageCount = picSize;
                activity.imageDir = parentFile;
            }
        }
        mCursor.close();
        // 通知Handler扫描图片完成
        activity.handler.sendEmptyMessage(0x110);

    }

}
