// Stand-in for the SinoVoice HCI SDK's AuthExpireTime (out-parameter of hciGetAuthExpireTime).
package com.sinovoice.hcicloudsdk.common;

public class AuthExpireTime {
    /** Seconds since 1970; always 0, as HciCloudSys grants no authorisation. */
    public long getExpireTime() {
        return 0;
    }
}
