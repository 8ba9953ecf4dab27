// Stand-in for the PullToRefresh library (com.handmark.pulltorefresh.library), written from the
// project's call sites: the labels shown by the pull-down (start) and pull-up (end) indicators.
package com.handmark.pulltorefresh.library;

/**
 * Lacks the library's last-updated label, loading drawable and typeface setters.
 */
public interface ILoadingLayout {

    void setPullLabel(String label);

    void setRefreshingLabel(String label);

    void setReleaseLabel(String label);
}
