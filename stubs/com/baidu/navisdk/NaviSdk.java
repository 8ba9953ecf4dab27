// Stand-in for the navigation engine SDK: map handle of the map view created last (0 while there is none).
package com.baidu.navisdk;

public class NaviSdk {
    private static final NaviSdk instance = new NaviSdk();
    private int mapHandle;

    public static NaviSdk getInstance() {
        return instance;
    }

    public int getMapHandle() {
        return mapHandle;
    }

    public void setMapHandle(int handle) {
        mapHandle = handle;
    }
}
