/*
 * Mutable navigation state kept in public fields, with a lazily created shared instance from
 * getInstance; the public constructor can still make separate instances. The two reset methods
 * clear disjoint groups of fields: resetRoute clears the current route and the position within it,
 * and resetDefaults clears the location, zoom, theme, scene and page fields.
 */
package app.navigation.state;

public class NavStateHolder {
    private static NavStateHolder instance;
    public double altitude;
    public boolean active;
    public String errorMessage;
    public double latitude;
    public double longitude;
    public String pageTitle;
    public int routeId;
    public RouteData routeData;
    public String roadName;
    public String sceneName;
    public String sceneTag;
    public String tag;
    public int pageIndex;
    public int segmentIndex;
    public int selectedIndex;
    public int sceneStatus;
    public int sceneType;
    public int stepIndex;
    public int zoomLevel;
    public int visitCount;
    public String themeMode;
    public String themeName;
    public String routeName;
    public String lastRoute;
    public String pendingRoute;

    public NavStateHolder() {
        // -1 marks no selection and no route; resetRoute below sets routeId to -1 again.
        this.selectedIndex = -1;
        this.routeId = -1;
        this.lastRoute = null;
        this.pendingRoute = null;
        this.tag = null;
        this.errorMessage = null;
        // Neither reset method touches routeData, selectedIndex, tag, errorMessage, lastRoute or
        // pendingRoute; within this class only the constructor sets them.
        this.routeData = new RouteData();
        resetRoute();
        resetDefaults();
    }

    public static NavStateHolder getInstance() {
        if (instance == null) {
            instance = new NavStateHolder();
        }
        return instance;
    }

    public void resetDefaults() {
        this.longitude = 0.0d;
        this.latitude = 0.0d;
        this.altitude = 0.0d;
        this.zoomLevel = 0;
        this.visitCount = 0;
        // The theme resets to the string day rather than null, while themeName resets to null.
        this.themeMode = "day";
        this.themeName = null;
        this.sceneType = 0;
        this.sceneStatus = 0;
        this.sceneName = null;
        this.active = false;
        this.sceneTag = null;
        this.visitCount = 0;
        this.pageIndex = 0;
        this.pageTitle = null;
    }

    public void resetRoute() {
        this.routeId = -1;
        this.routeName = null;
        this.segmentIndex = 0;
        this.stepIndex = 0;
        this.roadName = null;
    }
}
