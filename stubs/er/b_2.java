// Stand-in for the WeChat SDK's response class (obfuscated name er.b_2): field a is the error code
// (0 ok, -1 error, -2 cancelled), method a() the type (5 = pay).
package er;

public class b_2 {
    public int a;
    private final int type;

    public b_2(int type, int errCode) {
        this.type = type;
        this.a = errCode;
    }

    public int a() {
        return type;
    }
}
