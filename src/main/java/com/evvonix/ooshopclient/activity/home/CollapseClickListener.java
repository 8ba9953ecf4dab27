/*
 * Click handler for the home activity that collapses its actions menu and hides the overlay layout
 * in the same click, so both close together.
 */
package com.evvonix.ooshopclient.activity.home;

import android.view.View;

class CollapseClickListener implements View.OnClickListener
{

    final MainEnter1Activity activity;

    CollapseClickListener(MainEnter1Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {

        activity.actionsMenu.collapse();
        activity.overlayLayout.setVisibility(View.GONE);
    }
}
