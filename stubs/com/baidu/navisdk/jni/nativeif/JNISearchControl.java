// Stand-in for the navigation engine SDK: the POI search engine. It has no POI or district
// database; it searches only the POIs the app put into its caches (updatePoiCache*,
// updateBkgCache, UpdateFavPoiCache): by name (Name contains the key) and within a circle
// (CenterX/CenterY/Radius, metres). A point lies in one city-level district (type 2) per 1°
// cell of the map, whose id numbers the cell; the nearest-POI query answers the cached POI
// closest to the point (inside the circle when HasCircle is 1); suggestions are the cached POI
// names that contain the typed text. Other district queries find nothing (-1). The favourites
// stand in a list of their own: UpdateFavPoiCache replaces it, clearPoiCache and clearBkgCache
// leave it, and every search includes it.
package com.baidu.navisdk.jni.nativeif;

import android.os.Bundle;

import com.baidu.navisdk.util.logic.RoutePlanUtil;
import com.baidu.nplatform.comapi.basestruct.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The caches are static and shared by every instance, and the handle argument is ignored
 * throughout, whereas in the SDK these methods are native calls into the search engine.
 */
public class JNISearchControl {
    private static final ArrayList<Bundle> poiCache = new ArrayList<>();
    private static final ArrayList<Bundle> bkgCache = new ArrayList<>();
    private static final ArrayList<Bundle> favCache = new ArrayList<>();

    public int updatePoiCache(int handle, Bundle poi) {
        synchronized (poiCache) {
            poiCache.add(poi);
        }
        return 0;
    }

    public int updatePoiCacheWithList(int handle, ArrayList<Bundle> pois) {
        synchronized (poiCache) {
            poiCache.addAll(pois);
        }
        return 0;
    }

    public int UpdateFavPoiCache(int handle, ArrayList<Bundle> pois, int count) {
        return replace(favCache, pois);
    }

    public int updateBkgCache(int handle, ArrayList<Bundle> pois, int rank) {
        return replace(bkgCache, pois);
    }

    public int clearPoiCache(int handle) {
        synchronized (poiCache) {
            poiCache.clear();
        }
        return 0;
    }

    public int clearBkgCache(int handle) {
        synchronized (bkgCache) {
            bkgCache.clear();
        }
        return 0;
    }

    /** Cached POIs whose name contains Name, and inside the circle when HasCircle is 1. */
    public int searchByName(int handle, Bundle in, ArrayList<Bundle> out) {
        String key = in.getString("Name", "");
        for (Bundle poi : cached()) {
            if (named(poi, key) && inCircle(in, poi)) {
                add(in, poi, out);
            }
        }
        return out.size();
    }

    public int searchByCircle(int handle, Bundle in, ArrayList<Bundle> out) {
        for (Bundle poi : cached()) {
            if (inCircle(in, poi)) {
                add(in, poi, out);
            }
        }
        return out.size();
    }

    public int searchByFather(int handle, Bundle in, int[] flags, ArrayList<Bundle> out) {
        return 0;
    }

    public int getNearestPoiByPoint(int handle, Bundle in, Bundle out) {
        Bundle nearest = null;
        for (Bundle poi : cached()) {
            if (inCircle(in, poi) && (nearest == null || distance(in, poi) < distance(in, nearest))) {
                nearest = poi;
            }
        }
        if (nearest == null) {
            return -1;
        }
        out.putAll(result(nearest));
        return 0;
    }

    public int getInputSug(int handle, Bundle in, ArrayList<Bundle> out) {
        ArrayList<String> names = new ArrayList<>();
        for (Bundle poi : cached()) {
            String name = poi.getString("Name");
            if (named(poi, in.getString("SugPrefix", "")) && !names.contains(name)) {
                names.add(name);
                Bundle sug = new Bundle();
                sug.putString("Sug", name);
                out.add(sug);
            }
        }
        return 0;
    }

    public int getTopDistrict(int handle, Bundle out) {
        return -1;
    }

    /** The city-level district of the 1° cell that holds CenterX/CenterY. */
    public int getDistrictInfoByPoint(int handle, Bundle in, Bundle out) {
        int x = in.getInt("CenterX", Integer.MIN_VALUE), y = in.getInt("CenterY", Integer.MIN_VALUE);
        if (!new b_2(x, y).c() || Math.abs(x) > 18000000 || Math.abs(y) > 9000000) {
            return -1;
        }
        // The ids here only number 1° cells, unlike the SDK, which answers administrative
        // districts. For example, (11640000, 3990000) gives col 296 and row 129, so Id is
        // 129*361+296+1 = 46866 and the centre is (11650000, 3950000).
        int col = Math.floorDiv(x, 100000) + 180, row = Math.floorDiv(y, 100000) + 90;
        out.putInt("Type", 2);
        out.putInt("Id", row * 361 + col + 1);
        out.putInt("CenterX", (col - 180) * 100000 + 50000);
        out.putInt("CenterY", (row - 90) * 100000 + 50000);
        return 0;
    }

    public int getDistrictInfoById(int handle, int id, Bundle out) {
        return -1;
    }

    public int getParentDistrict(int handle, int id, Bundle out) {
        return -1;
    }

    public int getChildDistrict(int handle, int id, ArrayList<Bundle> out) {
        return -1;
    }

    public int initSugSubSys(int handle, int id) {
        return -1;
    }

    public int releaseSugSubSys(int handle) {
        return 0;
    }

    public int cancelQuery(int handle) {
        return 0;
    }

    private static ArrayList<Bundle> cached() {
        ArrayList<Bundle> all = new ArrayList<>();
        for (ArrayList<Bundle> cache : Arrays.asList(poiCache, bkgCache, favCache)) {
            synchronized (cache) {
                all.addAll(cache);
            }
        }
        return all;
    }

    private static int replace(ArrayList<Bundle> cache, ArrayList<Bundle> pois) {
        synchronized (cache) {
            cache.clear();
            cache.addAll(pois);
        }
        return 0;
    }

    private static boolean named(Bundle poi, String key) {
        String name = poi.getString("Name");
        return name != null && name.toUpperCase(Locale.getDefault()).contains(key);
    }

    private static double distance(Bundle center, Bundle poi) {
        return RoutePlanUtil.b(center.getInt("CenterX") * 10, center.getInt("CenterY") * 10,
                poi.getInt("Longitude") * 10, poi.getInt("Latitude") * 10);
    }

    private static boolean inCircle(Bundle in, Bundle poi) {
        return in.getInt("HasCircle") != 1 || distance(in, poi) <= in.getInt("Radius");
    }

    private static void add(Bundle in, Bundle poi, ArrayList<Bundle> out) {
        if (out.size() < in.getInt("PoiCount", 20)) {
            out.add(result(poi));
        }
    }

    /** A cached POI in the form of a search result. */
    private static Bundle result(Bundle poi) {
        Bundle r = new Bundle(poi);
        r.putInt("ViewLongitude", poi.getInt("Longitude"));
        r.putInt("ViewLatitude", poi.getInt("Latitude"));
        r.putInt("GuideLongitude", poi.getInt("Longitude"));
        r.putInt("GuideLatitude", poi.getInt("Latitude"));
        return r;
    }
}
