// Stand-in for the WeChat SDK's request base class (obfuscated name er.a_2); a() is the request type.
package er;

public abstract class a_2 {
    public abstract int a();
}
