// Stand-in for the navigation engine SDK: a POI: c name, d address, e phone, f guide point, g view point,
// h district id, i type, j street id, k id.
package com.baidu.navisdk.model.datastruct;

import com.baidu.nplatform.comapi.basestruct.b_2;

public class j_2 {
    public String c;
    public String d;
    public String e;
    public b_2 f;
    public b_2 g;
    public int h;
    public int i;
    public String j;
    public int k;

    public j_2() {
    }

    public j_2(j_2 poi) {
        c = poi.c;
        d = poi.d;
        e = poi.e;
        f = poi.f;
        g = poi.g;
        h = poi.h;
        i = poi.i;
        j = poi.j;
        k = poi.k;
    }
}
