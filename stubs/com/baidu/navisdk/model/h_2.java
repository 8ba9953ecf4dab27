// Stand-in for the navigation engine SDK: the POI-search model ("PoiSearchModel" in f_2): keeps the
// last results. Nothing reads the POI found by point or the input suggestions: a(j_2) and b keep
// nothing.
package com.baidu.navisdk.model;

import com.baidu.navisdk.model.datastruct.j_2;

import java.util.ArrayList;

public class h_2 {
    private final ArrayList<j_2> results = new ArrayList<j_2>();

    public synchronized void a(ArrayList<j_2> pois) {
        results.clear();
        results.addAll(pois);
    }

    public void a(j_2 poi) {
    }

    public void b(ArrayList<String> sugs) {
    }

    public synchronized ArrayList<j_2> d() {
        return new ArrayList<j_2>(results);
    }
}
