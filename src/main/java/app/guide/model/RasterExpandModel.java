/*
 * Lazily created singleton that builds the direction-board raster bundle. It reads expand info
 * from GuideViewState, copies the background, arrow and road names, adds the animation flag and
 * the total and remaining distances, and tags the result as raster_direct_board.
 */
package app.guide.model;

import android.os.Bundle;

import app.guide.engine.GuideViewState;

import com.baidu.navisdk.util.common.m_2;

public class RasterExpandModel {
    private final String tag = "RasterExpandMapModel";
    private static RasterExpandModel instance = null;

    public static RasterExpandModel getInstance() {
        if(instance == null) {
            instance = new RasterExpandModel();
        }

        return instance;
    }

    public Bundle buildRasterExpandBundle(boolean isAnim, int td, int rd) {
        Bundle infoBundle = new Bundle();
        GuideViewState.getInstance().readExpandInfo(infoBundle);
        String bgName = null;
        // Each name stays null when its key is absent, and that null is still put into the result,
        // so the key is always present.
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

        m_2.a("RasterExpandMapModel", "BG=" + bgName + "  AR=" + arName + "  RN=" + roadName + "  TD=" + td + "  RD=" + rd);
        Bundle rasterBd = new Bundle();
        rasterBd.putBoolean("updateprogress", isAnim);
        rasterBd.putString("bg_name", bgName);
        rasterBd.putString("arrow_name", arName);
        rasterBd.putString("road_name", roadName);
        // td and rd are copied unchecked into total_dist and rem_dist.
        rasterBd.putInt("total_dist", td);
        rasterBd.putInt("rem_dist", rd);
        rasterBd.putString("raster_type", "raster_direct_board");
        return rasterBd;
    }
}
