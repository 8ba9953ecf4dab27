/*
 * Contract for code that receives each raw SensorEvent that SensorHandler dispatches.
 */
package sensors;

import android.hardware.SensorEvent;

public abstract interface SensorEventCallback
{
  public abstract void onSensorEvent(SensorEvent sensorEvent);
}
