/*
 * Opens the folder popup below the activity's bottomBar with the configured animation and zero
 * offset, then dims the background; PopupDismissListener restores the background on close.
 */
package com.evvonix.ooshopclient.product;

import android.view.View;

import com.evvonix.ooshopclient.R;

class PopupShowClickListener implements View.OnClickListener {
    final ImageLoaderActivity activity;
    PopupShowClickListener(ImageLoaderActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.folderPopup.setAnimationStyle(R.style.pay_tip_anim);
        activity.folderPopup.showAsDropDown(activity.bottomBar, 0, 0);
        // 设置背景颜色变暗
        activity.dimBackground();
    }
}
