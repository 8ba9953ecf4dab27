// Stand-in for the navigation engine SDK: parameters of a route calculation (none are needed by the stand-in engine).
package com.baidu.navisdk.model.datastruct;

public class h_2 {
}
