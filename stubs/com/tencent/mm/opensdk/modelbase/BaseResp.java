// Stand-in for the WeChat SDK's response: errCode is the error code (0 ok, -1 error, -2 cancelled),
// getType() the type (5 = pay).
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
    private final int type;

    public BaseResp(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    public int getType() {
        return type;
    }
}
