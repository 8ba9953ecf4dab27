// Stand-in for the navigation engine SDK: the item the base map finds under a screen point.
package com.baidu.nplatform.comapi.map;

public class SelectedItem {
}
