// Stand-in for the navigation engine SDK: a POI the map view reports as tapped.
package com.baidu.nplatform.comapi.map;

public class PoiItem {
}
