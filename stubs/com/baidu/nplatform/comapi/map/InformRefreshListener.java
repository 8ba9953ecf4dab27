// Stand-in for the navigation engine SDK: an overlay item the map reports as selected (also the street-view
// object argument of the base map's nearest-object query).
package com.baidu.nplatform.comapi.map;

public class InformRefreshListener {
}
