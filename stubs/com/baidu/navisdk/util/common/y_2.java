// Stand-in for the navigation engine SDK: storage mode: 0 when external storage can hold the map cache, else 1.
package com.baidu.navisdk.util.common;

public class y_2 {
    public static int a() {
        return j_2.j() ? 0 : 1;
    }
}
