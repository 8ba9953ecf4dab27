/*
 * Process-wide static guide settings shared by the guide modes. zoomLevel starts at 18 and
 * pendingId at -1, and unset fields such as guideMode start at 0.
 */
package app.guide.model;

public class GuideSettings {
    public static int guideMode;
    public static int lastX;
    public static int lastY;
    public static int zoomLevel;
    public static int defaultZoom;
    public static boolean isActive;
    public static int pendingId;
    public static int mapX;
    public static int mapY;

    public GuideSettings() {
    }

    static {
        lastX = 0;
        lastY = 0;
        zoomLevel = 18;
        defaultZoom = 3;
        isActive = false;
        pendingId = -1;
    }
}
