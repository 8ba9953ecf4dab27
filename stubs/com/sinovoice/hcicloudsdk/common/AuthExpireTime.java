// Stand-in for the SinoVoice HCI SDK's AuthExpireTime (out-parameter of hciGetAuthExpireTime).
package com.sinovoice.hcicloudsdk.common;

public class AuthExpireTime {
    long expireTime;

    /** Seconds since 1970; 0 when no authorisation was read. */
    public long getExpireTime() {
        return expireTime;
    }
}
