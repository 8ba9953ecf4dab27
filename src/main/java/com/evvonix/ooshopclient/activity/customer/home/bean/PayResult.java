/*
 * Parses the raw answer once in the constructor and keeps only resultStatus and result; a null
 * input leaves both null.
 */
package com.evvonix.ooshopclient.activity.customer.home.bean;

/**
 * Alipay answer "resultStatus={..};memo={..};result={..}" split into its parts.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = take(rawResult, "resultStatus");
        result = take(rawResult, "result");
    }

    private static String take(String raw, String key) {
        String prefix = key + "={";
        // Prepending ";" lets a key at the very start match the same pattern as a key after a
        // separator. For "resultStatus={9000};memo={};result={ok}" and key result, the search
        // finds 28; adding 8 gives 36, the first character after "result={" in raw.
        int start = (";" + raw).indexOf(";" + prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        int end = raw.indexOf("};", start);
        // With no "};" after the value, the value runs to the last "}". In the example that is 38,
        // which gives "ok".
        return raw.substring(start, end < 0 ? raw.lastIndexOf('}') : end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
