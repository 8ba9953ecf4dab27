// Stand-in for the navigation engine SDK: a screen point in pixels.
package com.baidu.nplatform.comapi.basestruct;

public class Point {
    public int x;
    public int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
