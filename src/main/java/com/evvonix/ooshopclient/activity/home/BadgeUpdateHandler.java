/*
 * Reacts to any message posted to it by checking the shared UserSession update flags. When a new
 * version exists, it builds a one-count badge on the home activity. When the dialog flag is also
 * set, it shows an update dialog whose button starts the download through
 * UpdateDownloadClickListener.
 */
package com.evvonix.ooshopclient.activity.home;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

import com.jauker.widget.BadgeView;
import com.evvonix.ooshopclient.utils.DialogUtils;

import com.evvonix.ooshopclient.session.UserSession;

class BadgeUpdateHandler extends Handler {

    final MainEnter1Activity activity;

    BadgeUpdateHandler(MainEnter1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // The message itself is never read, so every posted message repeats these checks and
        // replaces activity.badgeView with a fresh instance.
        if (UserSession.hasNewVersion){
            activity.badgeView = new BadgeView(activity);
            activity.badgeView.setBadgeCount(1);
            activity.badgeView.setBadgeGravity(Gravity.TOP|Gravity.RIGHT);
            activity.badgeView.setBadgeMargin(0,4,8,0);

            if (UserSession.showUpdateDialog){
                DialogUtils.showDialog2Version(activity,"版本更新",0, UserSession.updateContent,
                        new UpdateDownloadClickListener(this));

            }
        }
    }

}
