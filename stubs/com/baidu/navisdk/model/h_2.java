// Stand-in for the navigation engine SDK: the POI-search model ("PoiSearchModel" in f_2): keeps the
// last results, the last POI found by point and the last input suggestions.
package com.baidu.navisdk.model;

import com.baidu.navisdk.model.datastruct.j_2;

import java.util.ArrayList;

public class h_2 {
    private final ArrayList<j_2> results = new ArrayList<j_2>();
    private final ArrayList<String> suggestions = new ArrayList<String>();
    private j_2 poiByPoint;

    public synchronized void a(ArrayList<j_2> pois) {
        results.clear();
        results.addAll(pois);
    }

    public synchronized void a(j_2 poi) {
        poiByPoint = poi;
    }

    public synchronized void b(ArrayList<String> sugs) {
        suggestions.clear();
        suggestions.addAll(sugs);
    }

    public synchronized ArrayList<j_2> d() {
        return new ArrayList<j_2>(results);
    }
}
