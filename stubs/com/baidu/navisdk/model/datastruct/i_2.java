// Stand-in for the navigation engine SDK: a search circle: a centre, b radius in metres.
package com.baidu.navisdk.model.datastruct;

import com.baidu.nplatform.comapi.basestruct.b_2;

public class i_2 {
    public b_2 a;
    public int b;

    public i_2(b_2 center, int radius) {
        a = center;
        b = radius;
    }
}
