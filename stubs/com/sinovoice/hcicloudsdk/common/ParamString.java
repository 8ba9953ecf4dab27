// Stand-in helper for the SinoVoice HCI SDK's parameter classes (InitParam, TtsConfig,
// TtsInitParam): keeps key/value pairs and writes them as "key=value,key=value".
package com.sinovoice.hcicloudsdk.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParamString {
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    /** A later value replaces an earlier one; a null value is left out. */
    public void addParam(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    public String getStringConfig() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
