/*
 * setPointCount rebuilds one plain View per page, and setPoint restyles them; setPointCount must
 * come first and leaves the first dot highlighted.
 */
package com.evvonix.ooshopclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.evvonix.ooshopclient.R;

/**
 * A row of page dots; the current page's dot is highlighted.
 */
public class PointWidget extends LinearLayout {

    public PointWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setPointCount(int count) {
        removeAllViews();
        // Each dot is 8 dp square. For example, at density 2 a dot is 16 px with 8 px margins on
        // both sides, taking 32 px in the row.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        setPoint(0);
    }

    public void setPoint(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // An index outside 0..count-1 leaves every dot in the normal style.
            getChildAt(i).setBackgroundResource(i == index ? R.drawable.point_selected : R.drawable.point_normal);
        }
    }
}
