/*
 * Builds the Bundles of guidance updates the panels display, and merges each maneuver or
 * route-total bundle into the shared static guideData, so guideData keeps the newest value of
 * every key seen so far. buildBundle branches on the update type: type 1 goes to buildGuideBundle,
 * which also reads the icon and road name from the static bundle through GuideInfo, and any other
 * type stores totaldist and totaltime. buildRemainBundle only builds and returns its bundle. The
 * engine's guide info must be in bundle before a type 1 update, or the icon and road name belong
 * to an older maneuver.
 */
package app.guide.model;

import android.os.Bundle;

/**
 * Guide data for the panels. bundle is the engine's last guide info; guideData collects the
 * latest values of every key the panels show.
 */
public class GuideDataHolder {
    public static Bundle bundle = new Bundle();
    public static Bundle guideData = new Bundle();
    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls still share one
     * instance.
     */
    private static GuideDataHolder instance;

    public static synchronized GuideDataHolder getInstance() {
        if (instance == null) {
            instance = new GuideDataHolder();
        }
        return instance;
    }

    /** Type 1: next maneuver (remaining and segment distance); type 2: route remaining distance and time. */
    public Bundle buildBundle(int updateType, int arg1, int arg2) {
        // Only 1 means a maneuver update; every other value, not just 2, is stored as route
        // totals.
        if (updateType == 1) {
            return buildGuideBundle(updateType, arg1, arg2);
        }
        Bundle b = new Bundle();
        b.putInt("updatetype", updateType);
        b.putInt("totaldist", arg1);
        b.putInt("totaltime", arg2);
        // putAll overwrites matching keys and leaves the rest, so guideData only ever gains keys.
        guideData.putAll(b);
        return b;
    }

    /** The next maneuver with its icon and road name from the engine's guide info. */
    public Bundle buildGuideBundle(int updateType, int remainDist, int startDist) {
        Bundle b = new Bundle();
        b.putInt("updatetype", updateType);
        b.putInt("remain_dist", remainDist);
        b.putInt("start_dist", startDist);
        // Reads the static bundle at call time, not a copy taken earlier.
        GuideInfo info = new GuideInfo(bundle);
        int resId = info.getIconResId();
        // -1 means no icon, and then the key is left out; because of the merge below, guideData
        // keeps the previous "resid" in that case, and likewise the previous "road_name".
        if (resId != -1) {
            b.putInt("resid", resId);
        }
        if (info.getRoadName() != null) {
            b.putString("road_name", info.getRoadName());
        }
        guideData.putAll(b);
        return b;
    }

    /** Route progress: next node, distance to the next maneuver, arrival time, route and segment distance. */
    public Bundle buildRemainBundle(int nextNode, int remainDist, String eta, int totalDist, int startDist) {
        Bundle b = new Bundle();
        b.putInt("next_node", nextNode);
        b.putInt("remain_dist", remainDist);
        b.putString("eta", eta);
        b.putInt("totaldist", totalDist);
        b.putInt("start_dist", startDist);
        // Unlike the other builders, this result is not merged into guideData.
        return b;
    }
}
