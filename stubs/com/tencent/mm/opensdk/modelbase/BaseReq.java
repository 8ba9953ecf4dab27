// Stand-in for the WeChat SDK's request base class; getType() is the request type.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();

    public abstract boolean checkArgs();
}
