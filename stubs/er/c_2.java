// Stand-in for the WeChat SDK's pay request (named here er.c_2, type 5), filled by MainEnterActivity.
package er;

import android.text.TextUtils;

public class c_2 extends a_2 {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    @Override
    public int a() {
        return 5;
    }

    public boolean complete() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(partnerId) && !TextUtils.isEmpty(prepayId)
                && !TextUtils.isEmpty(nonceStr) && !TextUtils.isEmpty(timeStamp) && !TextUtils.isEmpty(sign);
    }
}
