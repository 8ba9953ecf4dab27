// Stand-in for the WeChat SDK (its event handler interface, called by the obfuscated name eu.b_2):
// a(er.a_2) receives a request, a(er.b_2) a response. Written from the callers in wxapi.
package eu;

public interface b_2 {
    void a(er.a_2 req);

    void a(er.b_2 resp);
}
