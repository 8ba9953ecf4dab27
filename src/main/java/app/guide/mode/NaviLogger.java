/*
 * Singleton that maps state names from StateTables to state objects built once in the constructor.
 * It moves between them as events arrive through log or its aliases logClick, logEvent and
 * postEvent. A history stack of the states left lets BACK return one step at a time, and when the
 * stack is empty BACK goes to the map state. currentState is static, so it can be read without the
 * instance, and destroyInstance resets it.
 */
package app.guide.mode;

import com.baidu.navisdk.util.common.m_2;

import java.util.ArrayDeque;
import java.util.HashMap;

/**
 * Driver of the guide-mode state machine. Every logged user action or engine message is an
 * event of StateTables; its transition leaves the current state (onExit) and runs the target
 * state (onEnter, runAll). BACK returns to the state entered before.
 */
public class NaviLogger {
    /** Name of the current state (StateTables.StateNames). */
    public static String currentState = StateTables.StateNames.car3D;

    private static NaviLogger instance;

    private final HashMap<String, BaseState> states = new HashMap<String, BaseState>();
    private final ArrayDeque<String> history = new ArrayDeque<String>();
    private BaseState current;
    /** The map state (car-up or north-up) kept between guidance runs. */
    private String mapState = StateTables.StateNames.car3D;
    private ModeListener modeListener;

    public interface ModeListener {
        void onModeChanged(String mode);
    }

    public static synchronized NaviLogger getInstance() {
        if (instance == null) {
            instance = new NaviLogger();
        }
        return instance;
    }

    /** Drops the machine without leaving its state: the guidance views are already gone. */
    public static synchronized void destroyInstance() {
        instance = null;
        currentState = StateTables.StateNames.car3D;
    }

    private NaviLogger() {
        // The tables must be initialised before log calls lookupTransition.
        StateTables.initTables();
        // Every name a transition can lead to must be registered here, because enter calls onEnter
        // on whatever states.get returns.
        states.put(StateTables.StateNames.car3D, new TrackingState());
        states.put(StateTables.StateNames.north2D, new FailureState());
        states.put(StateTables.StateNames.fullview, new FailureGuideMode());
        states.put(StateTables.StateNames.browseMap, new DeliveryState());
        states.put(StateTables.StateNames.enlargeRoadmap, new MapViewState());
        states.put(StateTables.StateNames.hud, new OverviewState());
        states.put(StateTables.StateNames.spaceSearch, new DeliveryGuideMode());
        states.put(StateTables.StateNames.pickPoint, new SimpleGuideMode());
        states.put(StateTables.StateNames.routeDetail, new PassiveGuideMode());
        states.put(StateTables.StateNames.routePlan, new RouteStartState());
        states.put(StateTables.StateNames.ar, new BasicGuideMode());
    }

    public String getCurrentState() {
        return currentState;
    }

    public String getCurrentMode() {
        return currentState;
    }

    public String getState() {
        return mapState;
    }

    /** Starts in the given map state (unknown names start in Car3D). */
    public void setState(String state) {
        history.clear();
        // Unlike log, this clears the history first, so BACK after setState goes to the map state.
        enter(states.containsKey(state) ? state : StateTables.StateNames.car3D);
    }

    public void setModeListener(ModeListener listener) {
        modeListener = listener;
    }

    /** Back to the map state, forgetting the states entered since. */
    public void reset() {
        history.clear();
        enter(mapState);
    }

    public void log(String event) {
        String next = StateTables.lookupTransition(currentState, event);
        m_2.a("RouteGuide", "event " + event + ": " + currentState + " -> " + next);
        // An event without a transition from the current state changes nothing.
        if (next == null) {
            return;
        }
        if (StateTables.StateNames.back.equals(next)) {
            // For example, car3D, then browseMap, then fullview pushes car3D and browseMap; BACK
            // pops browseMap and enters it, and a second BACK enters car3D.
            next = history.isEmpty() ? mapState : history.pop();
        } else if (!next.equals(currentState)) {
            // A transition to the same state pushes nothing, but enter still runs, so the state
            // exits and re-enters.
            history.push(currentState);
        }
        enter(next);
    }

    public void logClick(String event) {
        log(event);
    }

    public void logEvent(String event) {
        log(event);
    }

    public void postEvent(String event) {
        log(event);
    }

    private void enter(String name) {
        if (current != null) {
            current.onExit();
        }
        // currentState changes only after the old state's onExit, so onExit still sees the old
        // name.
        currentState = name;
        if (StateTables.StateNames.car3D.equals(name) || StateTables.StateNames.north2D.equals(name)) {
            // Only car3D and north2D become the map state, so reset, and BACK on an empty history,
            // always land in one of them.
            mapState = name;
        }
        current = states.get(name);
        // onEnter runs before runAll, and the listener hears of the change only after both have
        // run.
        current.onEnter();
        current.runAll();
        if (modeListener != null) {
            modeListener.onModeChanged(name);
        }
    }
}
