// Stand-in for the navigation engine SDK: the cloud-favourites sync client. There is no cloud: it keeps
// the login data (JSON with "bduss"). Once started, new login data syncs: a non-empty bduss opens a
// session and answers engine message 4199 with arg1 1 (synced), an empty one logs out with arg1 3.
package com.baidu.nplatform.comjni.map.syncclouddata;

import com.baidu.nplatform.comjni.engine.b_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class a_2 {
    private static final int MSG_SYNC = 4199;
    private boolean created;
    private boolean started;
    private String loginData = "{}";
    private String session;

    /** Creates the client; 0 is failure. */
    public int a() {
        created = true;
        return 1;
    }

    /** Releases the client. */
    public void b() {
        created = false;
        started = false;
        session = null;
    }

    /** Starts the sync service. */
    public void c() {
        started = created;
    }

    /** Stores the login data; a new bduss opens a new session and syncs. */
    public boolean a(String json) {
        if (!created) {
            return false;
        }
        try {
            String bduss = new JSONObject(json).optString("bduss");
            loginData = json;
            session = bduss.length() > 0 ? UUID.randomUUID().toString() : null;
        } catch (JSONException e) {
            return false;
        }
        if (started) {
            b_2.post(MSG_SYNC, f() ? 1 : 3, 0, null);
        }
        return true;
    }

    public String d() {
        return loginData;
    }

    /** The session token, null when not logged in. */
    public String e() {
        return session;
    }

    public boolean f() {
        return session != null;
    }
}
