// Stand-in for the navigation engine SDK: map view listener.
package com.baidu.nplatform.comapi.map;

public interface i_2 {
    /** Map animation finished. */
    void a();

    void a(PoiItem poi);

    void a(boolean loaded);

    void a(InformRefreshListener item);

    void a(int type, int value);

    void a(e_2 data);

    void a(String message);

    void b();

    void b(PoiItem poi);

    void c();

    void c(PoiItem poi);

    void d();

    void d(PoiItem poi);

    void e();

    void f();

    void g();
}
