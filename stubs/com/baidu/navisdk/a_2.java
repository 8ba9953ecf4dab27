// Stand-in for the navigation engine SDK: engine manager. e() is the guidance engine id, d() the id of the
// junction-view engine, b(type) the search engine handle for a handle type (0 offline, 1 UI).
package com.baidu.navisdk;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 a() {
        return instance;
    }

    public int e() {
        return 1;
    }

    public int d() {
        return 2;
    }

    public int b(int type) {
        return type == 0 || type == 1 ? 0x100 + type : 0;
    }
}
