/*
 * Lazily created singleton that builds the grid raster bundle from GuideViewState grid info. It
 * uses the same keys and steps as the direction-board model, except that raster_type is
 * raster_grid.
 */
package app.guide.model;

import android.os.Bundle;

import app.guide.engine.GuideViewState;

import com.baidu.navisdk.util.common.m_2;

public class RasterGridModel {
    private final String tag = "RouteGuide";
    private static RasterGridModel instance = null;

    public static RasterGridModel getInstance() {
        if(instance == null) {
            instance = new RasterGridModel();
        }

        return instance;
    }

    /**
     * isAnim goes into updateprogress, and td and rd go into total_dist and rem_dist without
     * checks. A missing bg_name, arrow_name or road_name is stored as null rather than left out.
     */
    public Bundle buildRasterGridBundle(boolean isAnim, int td, int rd) {
        Bundle infoBundle = new Bundle();
        GuideViewState.getInstance().readGridInfo(infoBundle);
        String bgName = null;
        if(infoBundle.containsKey("bg_name")) {
            bgName = infoBundle.getString("bg_name");
        }

        String arName = null;
        if(infoBundle.containsKey("arrow_name")) {
            arName = infoBundle.getString("arrow_name");
        }

        String roadName = null;
        if(infoBundle.containsKey("road_name")) {
            roadName = infoBundle.getString("road_name");
        }

        m_2.a("RouteGuide", "BG=" + bgName + "  AR=" + arName + "  RN=" + roadName + "  TD=" + td + "  RD=" + rd);
        Bundle rasterBd = new Bundle();
        rasterBd.putBoolean("updateprogress", isAnim);
        rasterBd.putString("bg_name", bgName);
        rasterBd.putString("arrow_name", arName);
        rasterBd.putString("road_name", roadName);
        rasterBd.putInt("total_dist", td);
        rasterBd.putInt("rem_dist", rd);
        // This value is what tells a grid bundle apart from a direction-board bundle built with
        // the same keys.
        rasterBd.putString("raster_type", "raster_grid");
        return rasterBd;
    }
}
