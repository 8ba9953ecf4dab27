/*
 * Keeps one shared sensor hub. getInstance builds it lazily, and init registers the two handlers,
 * which are built with this hub, with the platform sensor and location services. stop unregisters
 * both handlers and nulls the managers, so a later init can register them again. The handlers
 * share the hub's package-private fields and callback lists, and calls run in the order
 * getInstance, init, start, stop.
 */
package sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;

import com.baidu.navisdk.model.datastruct.k_2;
import com.baidu.navisdk.util.common.m_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hub that SensorHandler and LocationHandler write into. init registers them with the host's
 * SensorManager (accelerometer, orientation) and LocationManager (GPS provider on/off); start
 * lets orientation events through, stop ends both.
 */
public class NavSensorManager {

  private static NavSensorManager instance;

  /**
   * Set only by start and cleared by stop; init leaves it as it is.
   */
  boolean enabled;
  float[] acceleration = new float[3];
  final OrientationData orientationData = new OrientationData();
  k_2 orientation;
  /**
   * Copy-on-write lists let callbacks be added or removed while another thread iterates them,
   * without a ConcurrentModificationException.
   */
  final List<OrientationCallback> orientationCallbacks = new CopyOnWriteArrayList<OrientationCallback>();
  final List<SensorEventCallback> sensorEventCallbacks = new CopyOnWriteArrayList<SensorEventCallback>();

  private final SensorHandler sensorHandler = new SensorHandler(this);
  private final LocationHandler locationHandler = new LocationHandler(this);
  private SensorManager sensorManager;
  private LocationManager locationManager;

  public static synchronized NavSensorManager getInstance() {
    if (instance == null) {
      instance = new NavSensorManager();
    }
    return instance;
  }

  /** Registers the listeners once. */
  public synchronized void init(Context context) {
    // This null check makes repeated init calls do nothing until stop clears the managers.
    if (sensorManager != null) {
      return;
    }
    sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    for (int type : new int[] {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_ORIENTATION}) {
      // A device without this sensor type returns null, and that type is skipped.
      Sensor sensor = sensorManager.getDefaultSensor(type);
      if (sensor != null) {
        sensorManager.registerListener(sensorHandler, sensor, SensorManager.SENSOR_DELAY_UI);
      }
    }
    locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    try {
      // Asks for GPS fixes at most every 1000 ms with no minimum distance; a missing permission or
      // provider is only logged, and the sensor listeners stay registered.
      locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, locationHandler);
    } catch (SecurityException | IllegalArgumentException e) {
      m_2.a("Location", "no GPS provider: " + e.getMessage());
    }
  }

  public synchronized void start() {
    enabled = true;
  }

  public synchronized void stop() {
    enabled = false;
    if (sensorManager != null) {
      sensorManager.unregisterListener(sensorHandler);
      locationManager.removeUpdates(locationHandler);
      sensorManager = null;
      locationManager = null;
    }
  }

  public void addOrientationListener(OrientationCallback callback) {
    if (!orientationCallbacks.contains(callback)) {
      orientationCallbacks.add(callback);
    }
  }

  public void removeOrientationListener(OrientationCallback callback) {
    orientationCallbacks.remove(callback);
  }

  /** Status from the handlers (type 101 is the GPS provider: status 4 enabled, 5 disabled). */
  static void notifyStatus(int type, int status, int arg) {
    m_2.a("Location", "status " + type + ": " + status + ", " + arg);
  }

  /** The latest accelerometer reading with the orientation angles. */
  static class OrientationData {
    float accelX;
    float accelY;
    float accelZ;
    float rotationX;
    float rotationY;
    float rotationZ;

    /**
     * Builds a new k_2 on every call, so later readings do not change one that was already
     * returned.
     */
    k_2 toOrientation() {
      k_2 o = new k_2();
      o.a = accelX;
      o.b = accelY;
      o.c = accelZ;
      o.d = rotationX;
      o.e = rotationY;
      o.f = rotationZ;
      return o;
    }
  }
}
