// Stand-in for the navigation engine SDK: a geographic point in 1/100000 degree: b() longitude, a() latitude.
package com.baidu.nplatform.comapi.basestruct;

public class b_2 {
    private int lng = Integer.MIN_VALUE;
    private int lat = Integer.MIN_VALUE;

    public b_2() {
    }

    public b_2(int lng, int lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public int a() {
        return lat;
    }

    public int b() {
        return lng;
    }

    /** True when the point holds a position. */
    public boolean c() {
        return lng != Integer.MIN_VALUE && lat != Integer.MIN_VALUE && (lng != 0 || lat != 0);
    }

    @Override
    public String toString() {
        return (lat / 100000.0) + "," + (lng / 100000.0);
    }
}
