// Stand-in for the navigation engine SDK: a sensor reading for the engine: a, b, c acceleration
// (x, y, z), d, e, f orientation angles (azimuth, roll, pitch as the app fills them).
package com.baidu.navisdk.model.datastruct;

public class k_2 {
    public double a;
    public double b;
    public double c;
    public double d;
    public double e;
    public double f;
}
