// Stand-in for the navigation engine SDK: route helpers; b = distance in metres between two points given in
// millionths of a degree (longitude, latitude, longitude, latitude); a formats a distance in metres
// (as text, or as number and unit), b(seconds, 2) a duration, in the unit language given.
package com.baidu.navisdk.util.logic;

public class RoutePlanUtil {
    public static double b(int lng1, int lat1, int lng2, int lat2) {
        double p1 = Math.toRadians(lat1 / 1e6), p2 = Math.toRadians(lat2 / 1e6);
        double dp = p2 - p1, dl = Math.toRadians((lng2 - lng1) / 1e6);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    public enum UnitLangEnum {
        ZH
    }

    /** Number and unit: under 1000 m in whole metres, else kilometres with one decimal. */
    public static String[] a(int metres, UnitLangEnum lang) {
        if (metres < 1000) {
            return new String[] {String.valueOf(Math.max(metres, 0)), "米"};
        }
        int tenths = (metres + 50) / 100;
        return new String[] {tenths % 10 == 0 ? String.valueOf(tenths / 10) : tenths / 10 + "." + tenths % 10, "公里"};
    }

    public static void a(int metres, UnitLangEnum lang, StringBuffer out) {
        String[] parts = a(metres, lang);
        out.append(parts[0]).append(parts[1]);
    }

    /** Hours and minutes (minutes rounded up); the second argument is the number of units shown. */
    public static String b(int seconds, int units) {
        int minutes = (Math.max(seconds, 0) + 59) / 60;
        if (minutes < 60 || units < 2) {
            return minutes < 60 ? minutes + "分钟" : minutes / 60 + "小时";
        }
        return minutes % 60 == 0 ? minutes / 60 + "小时" : minutes / 60 + "小时" + minutes % 60 + "分钟";
    }
}
