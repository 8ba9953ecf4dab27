// Stand-in for the navigation engine SDK: a GPS fix: b latitude, c longitude (degrees), d speed,
// e bearing, f accuracy, g satellites in use, h altitude.
package com.baidu.navisdk.model.datastruct;

public class e_2 {
    public double b;
    public double c;
    public float d;
    public float e;
    public float f;
    public int g;
    public double h;
}
