/*
 * Touch listener that, on the first press, sets SearchActivity's static shouldFocusOnStart flag,
 * opens the search view and focuses the input. Move and up events do nothing, and returning false
 * lets the view's own touch handling run too.
 */
package com.evvonix.ooshopclient.activity.home;

import android.view.MotionEvent;
import android.view.View;

class SearchTouchListener implements View.OnTouchListener {

    final SearchActivity activity;

    SearchTouchListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                SearchActivity.shouldFocusOnStart = true;
                activity.showSearchView(activity.titleHeightView);
                activity.focusInput();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return false;
    }

}
