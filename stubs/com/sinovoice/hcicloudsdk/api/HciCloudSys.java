// Stand-in for the SinoVoice HCI cloud SDK's system API (com.sinovoice.hcicloudsdk.api.HciCloudSys).
// Initialisation works; the authorisation (licence) checks always refuse.
package com.sinovoice.hcicloudsdk.api;

import android.content.Context;

import com.sinovoice.hcicloudsdk.common.AuthExpireTime;

public class HciCloudSys {

    /** Code returned by every authorisation call: no valid authorisation. */
    private static final int HCI_ERR_AUTH_REFUSED = 111;

    /** Accepts any configuration: the stand-in has no cloud to connect to. */
    public static int hciInit(String initConfig, Context context) {
        return 0;
    }

    /** Refuses: no authorisation, so the expire time stays 0. */
    public static int hciGetAuthExpireTime(AuthExpireTime time) {
        return HCI_ERR_AUTH_REFUSED;
    }

    /** Refuses. */
    public static int hciCheckAuth() {
        return HCI_ERR_AUTH_REFUSED;
    }

    public static int hciRelease() {
        return 0;
    }
}
