// Stand-in for the PullToRefresh library (com.handmark.pulltorefresh.library), written from the
// project's call sites.
// A vertical LinearLayout: start indicator, the refreshable view, end indicator. Dragging down at
// the top (or up at the bottom) past a threshold, or a call to pullToRefresh(fromStart), starts a
// refresh and calls the listener; onRefreshComplete() ends it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Only BOTH and DISABLED exist here; the library's Mode also has PULL_FROM_START,
     * PULL_FROM_END and MANUAL_REFRESH_ONLY.
     */
    public enum Mode {
        BOTH, DISABLED
    }

    /** The listener: pulled down from the start, pulled up from the end. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final int PULL = 0, REFRESHING = 1, RELEASE = 2;

    private final T refreshableView;
    private final TextView[] indicators = new TextView[2]; // start, end
    private final String[][] labels = {
            {"Pull to refresh", "Loading...", "Release to refresh"},
            {"Pull to load more", "Loading...", "Release to load more"}};
    private final int touchSlop;
    private final int threshold;
    private boolean ready;
    /**
     * Starts as BOTH here, while the library starts at PULL_FROM_START when no mode is set in XML.
     */
    private Mode mode = Mode.BOTH;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downY;
    private int dragEnd = -1; // which end is being dragged: 0 start, 1 end

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 2; i++) {
            indicators[i] = new TextView(context);
            indicators[i].setGravity(Gravity.CENTER);
            indicators[i].setPadding(0, threshold / 4, 0, threshold / 4);
            indicators[i].setVisibility(GONE);
        }
        refreshableView = createRefreshableView(context, attrs);
        addView(indicators[0], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(indicators[1], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ready = true;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    // Children declared inside this view in XML go into the refreshable view.
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (ready) {
            ((ViewGroup) refreshableView).addView(child, params);
        } else {
            super.addView(child, index, params);
        }
    }

    /**
     * Takes only OnRefreshListener2; the library also accepts the one-method OnRefreshListener
     * here.
     */
    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(String label) {
                setLabel(PULL, label);
            }

            @Override
            public void setRefreshingLabel(String label) {
                setLabel(REFRESHING, label);
            }

            @Override
            public void setReleaseLabel(String label) {
                setLabel(RELEASE, label);
            }

            private void setLabel(int kind, String label) {
                if (includeStart) {
                    labels[0][kind] = label;
                }
                if (includeEnd) {
                    labels[1][kind] = label;
                }
            }
        };
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Starts a refresh from the start (pull down) or the end (pull up) and calls the listener,
     * as a finished drag does. Returns false when disabled, already refreshing or without listener.
     */
    public boolean pullToRefresh(boolean fromStart) {
        if (mode == Mode.DISABLED || refreshing || listener == null) {
            return false;
        }
        refreshing = true;
        show(fromStart ? 0 : 1, REFRESHING);
        if (fromStart) {
            listener.onPullDownToRefresh(this);
        } else {
            listener.onPullUpToRefresh(this);
        }
        return true;
    }

    /**
     * Hides both indicators at once; the library scrolls them back out of view instead.
     */
    public void onRefreshComplete() {
        refreshing = false;
        indicators[0].setVisibility(GONE);
        indicators[1].setVisibility(GONE);
    }

    private void show(int end, int kind) {
        indicators[end].setText(labels[end][kind]);
        indicators[end].setVisibility(VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without a listener no pull starts here; the library still lets the user pull and only
        // skips the callback.
        if (mode == Mode.DISABLED || refreshing || listener == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragEnd = -1;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && !refreshableView.canScrollVertically(-1)) {
                dragEnd = 0;
            } else if (dy < -touchSlop && !refreshableView.canScrollVertically(1)) {
                dragEnd = 1;
            }
        }
        return dragEnd >= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragEnd < 0) {
            return super.onTouchEvent(ev);
        }
        boolean past = Math.abs(ev.getY() - downY) >= threshold;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                show(dragEnd, past ? RELEASE : PULL);
                return true;
            case MotionEvent.ACTION_UP:
                int end = dragEnd;
                dragEnd = -1;
                indicators[end].setVisibility(GONE);
                if (past) {
                    pullToRefresh(end == 0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                indicators[dragEnd].setVisibility(GONE);
                dragEnd = -1;
                return true;
            default:
                return true;
        }
    }
}
