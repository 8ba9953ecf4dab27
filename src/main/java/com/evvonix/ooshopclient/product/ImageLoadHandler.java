/*
 * Receives the message ImageScanTask sends after scanning. For what 0x110 it closes the progress
 * dialog, fills the image grid and builds the folder popup; any other message is ignored.
 */
package com.evvonix.ooshopclient.product;

import android.os.Handler;
import android.os.Message;

import com.evvonix.ooshopclient.utils.ProgressDialogUtils;

class ImageLoadHandler extends Handler {

    final ImageLoaderActivity activity;

    ImageLoadHandler(ImageLoaderActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg.what==0x110){
            // 关闭进度条
            ProgressDialogUtils.closeProgressDialog(activity);
            // 为View绑定数据
            activity.showImages();
            // 初始化展示文件夹的popupWindw
            activity.showFolderPopup();
        }

    }
}
