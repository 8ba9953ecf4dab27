// Stand-in for the navigation engine SDK: stopwatch: f starts, markEnd stops, getDuration gives milliseconds.
package com.baidu.navisdk.util.common;

import android.os.SystemClock;

public class x_2 {
    private long start = SystemClock.elapsedRealtime();
    private long end = -1;

    public void f() {
        start = SystemClock.elapsedRealtime();
        end = -1;
    }

    public void markEnd() {
        end = SystemClock.elapsedRealtime();
    }

    public long getDuration() {
        return (end < 0 ? SystemClock.elapsedRealtime() : end) - start;
    }

    @Override
    public String toString() {
        return " " + getDuration() + "ms";
    }
}
