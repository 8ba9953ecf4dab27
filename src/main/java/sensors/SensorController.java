/*
 * Forwards start and stop to the NavSensorManager singleton without holding a reference to it.
 */
package sensors;

/**
 * Switches the sensor hub (NavSensorManager) on for guidance and off again.
 */
public class SensorController {
    private static SensorController instance;

    public static synchronized SensorController getInstance() {
        if (instance == null) {
            instance = new SensorController();
        }
        return instance;
    }

    /**
     * Does not call init, so no events arrive unless the hub was initialised.
     */
    public void start() {
        NavSensorManager.getInstance().start();
    }

    /** Ends the sensor and GPS listening of the hub. */
    public void stop() {
        NavSensorManager.getInstance().stop();
    }
}
