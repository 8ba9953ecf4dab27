// Stand-in for the navigation engine SDK: a district: h type (2 city, 3 county), i id, j name, k centre, l number of children.
package com.baidu.navisdk.model.datastruct;

import com.baidu.nplatform.comapi.basestruct.b_2;

public class c_2 {
    public int h;
    public int i;
    public String j;
    public b_2 k;
    public int l;
}
