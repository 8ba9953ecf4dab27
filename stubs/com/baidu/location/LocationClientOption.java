// Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location): the options
// WorkspaceFragment sets, under the names its call sites use.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    int scanSpanMs;
    boolean needAddress;

    /** Fixes always come from the GPS provider. */
    public void setLocationMode(LocationMode mode) {
    }

    /** Coordinate type the caller asks for (e.g. "gcj02"); fixes come as the platform gives them. */
    public void a(String coordType) {
    }

    /** Milliseconds between fixes. */
    public void a(int scanSpanMs) {
        this.scanSpanMs = scanSpanMs;
    }

    /** Whether a fix carries an address (looked up with the platform's Geocoder). */
    public void a(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
