// Stand-in for the navigation engine SDK: route-plan request settings: a(boolean) sets whether requests may use
// live traffic, f() reads it, d() gives the parameters of the next request, e() ends one.
package com.baidu.navisdk.util.common;

import com.baidu.navisdk.model.datastruct.h_2;

public class u_2 {
    private static final u_2 instance = new u_2();
    private boolean traffic;

    public static u_2 a() {
        return instance;
    }

    public synchronized void a(boolean traffic) {
        this.traffic = traffic;
    }

    public synchronized boolean f() {
        return traffic;
    }

    public h_2 d() {
        return new h_2();
    }

    /** A request ended; no state is kept per request. */
    public void e() {
    }
}
