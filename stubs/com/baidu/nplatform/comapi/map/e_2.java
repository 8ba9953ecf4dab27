// Stand-in for the navigation engine SDK: map data handed to the map view listener.
package com.baidu.nplatform.comapi.map;

public class e_2 {
}
