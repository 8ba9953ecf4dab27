/*
 * Sensor listener that writes into its NavSensorManager's shared fields while the manager is
 * enabled. Accelerometer events replace the stored acceleration. Orientation events merge that
 * stored acceleration with their own angles into orientationData, derive an orientation from it
 * and push that to each orientation callback. Every event, enabled or not, is also forwarded
 * unchanged to the sensor event callbacks.
 */
package sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.Iterator;

class SensorHandler
  implements SensorEventListener
{
  final NavSensorManager sunTimes;

  SensorHandler(NavSensorManager sunTimes)
  {
    this.sunTimes = sunTimes;
  }

  public void onAccuracyChanged(Sensor sensor, int accuracy)
  {
  }

  public void onSensorChanged(SensorEvent sensorEvent)
  {
    if (this.sunTimes.enabled)
    {
      // Copied so the stored values do not share the event's own array.
      float[] sensorValues = (float[])sensorEvent.values.clone();
      switch (sensorEvent.sensor.getType())
      {
      // accelerometer
      case 1:
        this.sunTimes.acceleration = ((float[])sensorValues.clone());
        break;
      // orientation
      case 3:

        // The lock on orientationData covers the field writes, the derived orientation and the
        // callback loop together, so these are not interleaved with other code that synchronizes
        // on the same object.
        synchronized (this.sunTimes.orientationData)
        {
          // Uses the acceleration from the latest accelerometer event, not from this event.
          this.sunTimes.orientationData.accelX = this.sunTimes.acceleration[0];
          this.sunTimes.orientationData.accelY = this.sunTimes.acceleration[1];
          this.sunTimes.orientationData.accelZ = this.sunTimes.acceleration[2];
          this.sunTimes.orientationData.rotationX = sensorValues[0];
          // Axes are remapped: the event's third value becomes rotationY and its second becomes
          // rotationZ, both with the sign flipped.
          this.sunTimes.orientationData.rotationY = (-sensorValues[2]);
          this.sunTimes.orientationData.rotationZ = (-sensorValues[1]);
          this.sunTimes.orientation = this.sunTimes.orientationData.toOrientation();
          Iterator orientationIterator = this.sunTimes.orientationCallbacks.iterator();
          while (orientationIterator.hasNext())
          {
            OrientationCallback callback = (OrientationCallback)orientationIterator.next();
            callback.onOrientation(this.sunTimes.orientation);
          }
        }
      }
    }

    // This loop is outside the enabled check, so these callbacks receive raw events even when the
    // manager is disabled.
    Iterator sensorEventCallbacks = this.sunTimes.sensorEventCallbacks.iterator();
    while (sensorEventCallbacks.hasNext()) {
      SensorEventCallback sensorEventCallback = (SensorEventCallback) sensorEventCallbacks.next();
      sensorEventCallback.onSensorEvent(sensorEvent);
    }
  }
}
