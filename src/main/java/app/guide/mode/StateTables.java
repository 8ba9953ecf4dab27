/*
 * Builds and queries the transition tables of the guide mode state machine. initTables fills one
 * map per state, from event name to next state name, and then a top map from state name to that
 * state's map; lookupTransition reads both levels under a lock and returns null, after logging,
 * when either level has no entry. Events are the ButtonKeys strings and states the StateNames
 * strings; StateNames.back appears as a target but never as a key. clearTables empties the maps in
 * place, so lookups give null until initTables runs again.
 */
package app.guide.mode;

import com.baidu.navisdk.util.common.m_2;

import java.util.HashMap;

public class StateTables {
    /**
     * Top map from state name to its event map; it holds the same map objects as the fields below,
     * not copies, so a change to one is seen through the other.
     */
    public static HashMap<String, HashMap<String, String>> stateTables;
    public static HashMap<String, String> routeTargets;         // 正北2D
    public static HashMap<String, String> headingTargets;       // 3D车头向上
    public static HashMap<String, String> fullviewTargets;      // 全览
    public static HashMap<String, String> enlargeTargets;       // 放大图
    public static HashMap<String, String> browseTargets;        // 浏览
    public static HashMap<String, String> detailTargets;        // 路线详览
    public static HashMap<String, String> hudTargets;           // HUD
    public static HashMap<String, String> arTargets;            // AR
    public static HashMap<String, String> spaceTargets;         // 周边搜索
    public static HashMap<String, String> planTargets;          // 路线规划
    public static HashMap<String, String> pickTargets;          // 地点选取

    /**
     * Zero-length array used only as the monitor object for lookupTransition.
     */
    private static final byte[] lock = new byte[0];

    /**
     * 查找状态 state 在事件 event 下的目标状态，不存在时返回 null
     */
    public static String lookupTransition(String state, String event) {
        // Lookups run one at a time under this lock.
        synchronized (lock) {
            HashMap<String, String> transitions = null;
            String nextState = null;
            // Precondition: initTables must have run; while stateTables is still null, get throws
            // NullPointerException.
            transitions = stateTables.get(state);
            // An unknown state gives null, and that includes StateNames.back, which has no table
            // of its own.
            if (transitions == null) {
                nextState = null;
                m_2.a("RouteGuide", "不存在该状态对应的状态机，请完善逻辑!");
            } else {
                // Example: state North2D with event ButtonKeys.button2dNorth gives Car3D; with
                // ButtonKeys.buttonBack, which the North2D table lacks, the result is null and the
                // log line names both the state and the event.
                nextState = transitions.get(event);
                if (nextState == null) {
                    nextState = null;
                    m_2.a("RouteGuide", "处于状态 (" + state + ")时， 不存在执行event = " + event
                                + " 的跳转，请考虑是否完善逻辑!");
                }
            }
            return nextState;
        }
    }

    /**
     * The per-state init methods must run before initStateMap, because it stores whichever map
     * objects the per-state fields refer to at that moment; run first on a fresh start, it would
     * store null for every state and each lookup would log and return null. A repeated call
     * replaces every map with a new object.
     */
    public static void initTables() {
        initRouteTargets();
        initHeadingTargets();
        initFullviewTargets();
        initEnlargeTargets();
        initBrowseTargets();
        initDetailTargets();
        initHudTargets();
        initArTargets();
        initSpaceTargets();
        initPlanTargets();
        initPickTargets();
        initStateMap();
    }

    /**
     * Clearing stateTables alone already makes every lookup log and return null; the per-state
     * maps are cleared as well, so any holder of one sees it empty too. The null checks let this
     * run before initTables.
     */
    public static void clearTables() {
        if (stateTables != null) {
            stateTables.clear();
        }
        if (routeTargets != null) {
            routeTargets.clear();
        }
        if (headingTargets != null) {
            headingTargets.clear();
        }
        if (fullviewTargets != null) {
            fullviewTargets.clear();
        }
        if (enlargeTargets != null) {
            enlargeTargets.clear();
        }
        if (browseTargets != null) {
            browseTargets.clear();
        }
        if (detailTargets != null) {
            detailTargets.clear();
        }
        if (hudTargets != null) {
            hudTargets.clear();
        }
        if (arTargets != null) {
            arTargets.clear();
        }
        if (arTargets != null) {
            arTargets.clear();
        }
        if (spaceTargets != null) {
            spaceTargets.clear();
        }
        if (planTargets != null) {
            planTargets.clear();
        }
        if (pickTargets != null) {
            pickTargets.clear();
        }
    }

    /**
     * Table for North2D: button2dNorth and compassClick lead to Car3D, dragMap to BrowseMap, and
     * touchMap, recvDeviateSuccess and recvLandscapeChange keep North2D.
     */
    private static void initRouteTargets() {
        routeTargets = new HashMap<String, String>();
        routeTargets.clear();
        routeTargets.put(ButtonKeys.button2dNorth, StateNames.car3D);
        routeTargets.put(ButtonKeys.buttonFullview, StateNames.fullview);
        routeTargets.put(ButtonKeys.buttonHud, StateNames.hud);
        routeTargets.put(ButtonKeys.menuRouteDetail, StateNames.routeDetail);
        routeTargets.put(ButtonKeys.menuRoutePlan, StateNames.routePlan);
        routeTargets.put(ButtonKeys.menuPickPoint, StateNames.pickPoint);
        routeTargets.put(ButtonKeys.menuSpaceSearch, StateNames.spaceSearch);
        routeTargets.put(ButtonKeys.compassClick, StateNames.car3D);
        routeTargets.put(ButtonKeys.dragMap, StateNames.browseMap);
        routeTargets.put(ButtonKeys.touchMap, StateNames.north2D);
        routeTargets.put(ButtonKeys.recvZoomShow, StateNames.enlargeRoadmap);
        routeTargets.put(ButtonKeys.recvDeviateSuccess, StateNames.north2D);
        routeTargets.put(ButtonKeys.recvLandscapeChange, StateNames.north2D);
    }

    /**
     * Table for Car3D, mirroring North2D: button3dHeading and compassClick lead back to North2D,
     * and touchMap, recvDeviateSuccess and recvLandscapeChange keep Car3D.
     */
    private static void initHeadingTargets() {
        headingTargets = new HashMap<String, String>();
        headingTargets.clear();
        headingTargets.put(ButtonKeys.button3dHeading, StateNames.north2D);
        headingTargets.put(ButtonKeys.buttonFullview, StateNames.fullview);
        headingTargets.put(ButtonKeys.buttonHud, StateNames.hud);
        headingTargets.put(ButtonKeys.menuRouteDetail, StateNames.routeDetail);
        headingTargets.put(ButtonKeys.menuRoutePlan, StateNames.routePlan);
        headingTargets.put(ButtonKeys.menuPickPoint, StateNames.pickPoint);
        headingTargets.put(ButtonKeys.menuSpaceSearch, StateNames.spaceSearch);
        headingTargets.put(ButtonKeys.compassClick, StateNames.north2D);
        headingTargets.put(ButtonKeys.dragMap, StateNames.browseMap);
        headingTargets.put(ButtonKeys.touchMap, StateNames.car3D);
        headingTargets.put(ButtonKeys.recvZoomShow, StateNames.enlargeRoadmap);
        headingTargets.put(ButtonKeys.recvDeviateSuccess, StateNames.car3D);
        headingTargets.put(ButtonKeys.recvLandscapeChange, StateNames.car3D);
    }

    /**
     * Table for Fullview: buttonFullview, button2dNorth, buttonBack and compassClick return BACK,
     * so a second press of the full view button leaves the view, while touchMap,
     * recvDeviateSuccess, recvAutoReturn and recvLandscapeChange keep Fullview.
     */
    private static void initFullviewTargets() {
        fullviewTargets = new HashMap<String, String>();
        fullviewTargets.clear();
        fullviewTargets.put(ButtonKeys.button2dNorth, StateNames.back);
        fullviewTargets.put(ButtonKeys.buttonFullview, StateNames.back);
        fullviewTargets.put(ButtonKeys.buttonHud, StateNames.hud);
        fullviewTargets.put(ButtonKeys.buttonZoomOut, StateNames.browseMap);
        fullviewTargets.put(ButtonKeys.buttonBack, StateNames.back);
        fullviewTargets.put(ButtonKeys.menuRouteDetail, StateNames.routeDetail);
        fullviewTargets.put(ButtonKeys.menuRoutePlan, StateNames.routePlan);
        fullviewTargets.put(ButtonKeys.menuPickPoint, StateNames.pickPoint);
        fullviewTargets.put(ButtonKeys.menuSpaceSearch, StateNames.spaceSearch);
        fullviewTargets.put(ButtonKeys.compassClick, StateNames.back);
        fullviewTargets.put(ButtonKeys.dragMap, StateNames.browseMap);
        fullviewTargets.put(ButtonKeys.touchMap, StateNames.fullview);
        fullviewTargets.put(ButtonKeys.recvZoomShow, StateNames.enlargeRoadmap);
        fullviewTargets.put(ButtonKeys.recvDeviateSuccess, StateNames.fullview);
        fullviewTargets.put(ButtonKeys.recvAutoReturn, StateNames.fullview);
        fullviewTargets.put(ButtonKeys.recvLandscapeChange, StateNames.fullview);
    }

    /**
     * Table for EnlargeRoadmap: dragMap, touchMap, touchZoomMap, recvZoomHide and recvDeviateStart
     * return BACK, and only recvLandscapeChange keeps the state; events such as buttonHud have no
     * entry and give null.
     */
    private static void initEnlargeTargets() {
        enlargeTargets = new HashMap<String, String>();
        enlargeTargets.clear();
        enlargeTargets.put(ButtonKeys.dragMap, StateNames.back);
        enlargeTargets.put(ButtonKeys.touchMap, StateNames.back);
        enlargeTargets.put(ButtonKeys.touchZoomMap, StateNames.back);
        enlargeTargets.put(ButtonKeys.recvZoomHide, StateNames.back);
        enlargeTargets.put(ButtonKeys.recvDeviateStart, StateNames.back);
        enlargeTargets.put(ButtonKeys.recvLandscapeChange, StateNames.enlargeRoadmap);
    }

    /**
     * Table for BrowseMap: dragMap, touchMap and buttonZoomOut keep BrowseMap, while
     * buttonEnterPosition, compassClick and the deviate, auto-return and landscape messages return
     * BACK.
     */
    private static void initBrowseTargets() {
        browseTargets = new HashMap<String, String>();
        browseTargets.clear();
        browseTargets.put(ButtonKeys.buttonEnterPosition, StateNames.back);
        browseTargets.put(ButtonKeys.buttonFullview, StateNames.fullview);
        browseTargets.put(ButtonKeys.buttonZoomOut, StateNames.browseMap);
        browseTargets.put(ButtonKeys.buttonHud, StateNames.hud);
        browseTargets.put(ButtonKeys.menuRouteDetail, StateNames.routeDetail);
        browseTargets.put(ButtonKeys.menuRoutePlan, StateNames.routePlan);
        browseTargets.put(ButtonKeys.menuPickPoint, StateNames.pickPoint);
        browseTargets.put(ButtonKeys.menuSpaceSearch, StateNames.spaceSearch);
        browseTargets.put(ButtonKeys.compassClick, StateNames.back);
        browseTargets.put(ButtonKeys.dragMap, StateNames.browseMap);
        browseTargets.put(ButtonKeys.touchMap, StateNames.browseMap);
        browseTargets.put(ButtonKeys.recvZoomShow, StateNames.enlargeRoadmap);
        browseTargets.put(ButtonKeys.recvDeviateSuccess, StateNames.back);
        browseTargets.put(ButtonKeys.recvAutoReturn, StateNames.back);
        browseTargets.put(ButtonKeys.recvLandscapeChange, StateNames.back);
    }

    /**
     * Table for RouteDetail, whose only event is buttonBack; the SpaceSearch, RoutePlan and
     * PickPoint tables below hold the same single entry.
     */
    private static void initDetailTargets() {
        detailTargets = new HashMap<String, String>();
        detailTargets.clear();
        detailTargets.put(ButtonKeys.buttonBack, StateNames.back);
    }

    /**
     * Table for HUD: buttonAr goes on to AR and buttonBack returns BACK.
     */
    private static void initHudTargets() {
        hudTargets = new HashMap<String, String>();
        hudTargets.clear();
        hudTargets.put(ButtonKeys.buttonAr, StateNames.ar);
        hudTargets.put(ButtonKeys.buttonBack, StateNames.back);
    }

    /**
     * From AR, buttonBack names HUD directly instead of BACK, so going HUD, then AR, then back
     * lands on HUD again.
     */
    private static void initArTargets() {
        arTargets = new HashMap<String, String>();
        arTargets.clear();
        arTargets.put(ButtonKeys.buttonBack, StateNames.hud);
    }

    private static void initSpaceTargets() {
        spaceTargets = new HashMap<String, String>();
        spaceTargets.clear();
        spaceTargets.put(ButtonKeys.buttonBack, StateNames.back);
    }

    private static void initPlanTargets() {
        planTargets = new HashMap<String, String>();
        planTargets.clear();
        planTargets.put(ButtonKeys.buttonBack, StateNames.back);
    }

    private static void initPickTargets() {
        pickTargets = new HashMap<String, String>();
        pickTargets.clear();
        pickTargets.put(ButtonKeys.buttonBack, StateNames.back);
    }

    /**
     * Keys are the StateNames constants; StateNames.back gets no entry, so it is only ever a
     * result.
     */
    private static void initStateMap() {
        stateTables = new HashMap<String, HashMap<String,String>>();
        stateTables.clear();
        stateTables.put(StateNames.north2D, routeTargets);
        stateTables.put(StateNames.car3D, headingTargets);
        stateTables.put(StateNames.fullview, fullviewTargets);
        stateTables.put(StateNames.enlargeRoadmap, enlargeTargets);
        stateTables.put(StateNames.browseMap, browseTargets);
        stateTables.put(StateNames.routeDetail, detailTargets);
        stateTables.put(StateNames.hud, hudTargets);
        stateTables.put(StateNames.ar, arTargets);
        stateTables.put(StateNames.spaceSearch, spaceTargets);
        stateTables.put(StateNames.routePlan, planTargets);
        stateTables.put(StateNames.pickPoint, pickTargets);
    }

    /**
    * 状态机事件名称定义
    */
    public static class ButtonKeys {
        /**
         * These values are the event keys themselves and also appear in lookup log lines; a caller
         * passing any other string finds no entry.
         */
        public static final String button2dNorth = "[2D正北]按钮点击";
        public static final String button3dHeading = "[3D车头向上]按钮点击";

        public static final String buttonEnterPosition = "[回车位]按钮点击";
        public static final String buttonFullview = "[一键全览]按钮点击";
        public static final String buttonHud = "[HUD]按钮点击";
        public static final String buttonAr = "[AR]按钮点击";

        public static final String buttonZoomOut = "[放大缩小]按钮点击";
        public static final String buttonBack = "[返回]按钮点击";

        public static final String menuRouteDetail = "更多菜单[查看路线]点击";
        public static final String menuRoutePlan = "更多菜单[路线规划]点击";
        public static final String menuPickPoint = "更多菜单[设置终点/设中转点]点击";
        public static final String menuSpaceSearch = "更多菜单[搜周边]点击";

        public static final String compassClick = "指南针点击";
        public static final String dragMap = "拖动地图";
        public static final String touchMap = "触碰地图";
        public static final String touchZoomMap = "触碰放大图";
        public static final String recvZoomShow = "收到放大图显示消息";
        public static final String recvZoomHide = "收到放大图隐藏消息";
        public static final String recvDeviateStart = "收到偏航开始的消息";
        public static final String recvDeviateSuccess = "收到偏航算路成功消息";
        public static final String recvAutoReturn = "收到自动回车位消息";
        public static final String recvLandscapeChange = "收到横竖屏变化消息";
    }

    /**
    * 状态机状态名称定义
    */
    public static class StateNames {
        /**
         * Returned as a target only; this class gives it no state table of its own.
         */
        public static final String back = "BACK";

        /**
         * These values are also compared as literals in MapViewState.doCleanup, so changing a
         * string here breaks that match.
         */
        public static final String north2D = "North2D";
        public static final String car3D = "Car3D";
        public static final String fullview = "Fullview";
        public static final String enlargeRoadmap = "EnlargeRoadmap";
        public static final String browseMap = "BrowseMap";
        public static final String routeDetail = "RouteDetail";
        public static final String hud = "HUD";
        public static final String ar = "AR";
        public static final String spaceSearch = "SpaceSearch";
        public static final String routePlan = "RoutePlan";
        public static final String pickPoint = "PickPoint";
    }
}
