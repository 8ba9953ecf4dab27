// Stand-in for the navigation engine SDK: map status: a zoom level, b rotation, c overlook angle, d/e centre
// in Mercator metres, i/j screen offset of the centre, g the map window (a left, b right, c top,
// d bottom, in pixels).
package com.baidu.nplatform.comapi.basestruct;

public class c_2 {
    public float a = 12.0f;
    public int b;
    public int c;
    public int d;
    public int e;
    public long i;
    public long j;
    public final a_2 g = new a_2();

    public static class a_2 {
        public int a;
        public int b;
        public int c;
        public int d;
    }
}
