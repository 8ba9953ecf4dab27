// Stand-in for the navigation engine SDK: a route node: a point (1/100000 degree), where it came from, name
// and description.
package com.baidu.navisdk.model.datastruct;

import com.baidu.nplatform.comapi.basestruct.b_2;

public class RoutePlanNode {
    public b_2 mGeoPoint;
    public int mFrom;
    public String mName;
    public String mDescription;

    public RoutePlanNode(b_2 geoPoint, int from, String name, String description) {
        mGeoPoint = geoPoint;
        mFrom = from;
        mName = name;
        mDescription = description;
    }

    public RoutePlanNode(RoutePlanNode node) {
        this(node.mGeoPoint, node.mFrom, node.mName, node.mDescription);
    }

    public void setFrom(int from) {
        mFrom = from;
    }

    public boolean isNodeSettedData() {
        return mGeoPoint != null && mGeoPoint.c();
    }

    /** Longitude in millionths of a degree. */
    public int getLongitudeE6() {
        return mGeoPoint.b() * 10;
    }

    public int getLatitudeE6() {
        return mGeoPoint.a() * 10;
    }
}
