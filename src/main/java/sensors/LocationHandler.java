/*
 * Android location listener tied to a NavSensorManager. Position fixes and status changes are
 * ignored. Provider enable and disable events are logged and passed on as status codes through the
 * static NavSensorManager.notifyStatus.
 */
package sensors;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.baidu.navisdk.util.common.m_2;

class LocationHandler
  implements LocationListener
{
  final NavSensorManager sunTimes;

  LocationHandler(NavSensorManager sunTimes)
  {
    this.sunTimes = sunTimes;
  }

  /**
   * Empty body, so fixes delivered to this listener are discarded here.
   */
  public void onLocationChanged(Location location)
  {
  }

  public void onProviderDisabled(String provider)
  {
    m_2.a("Location", "onProviderDisabled:" + provider);
    // Enable and disable both send first argument 101 and third argument 0, and differ only in the
    // second (4 for enabled, 5 for disabled).
    NavSensorManager.notifyStatus(101, 5, 0);
  }

  public void onProviderEnabled(String provider)
  {
    m_2.a("Location", "onProviderEnabled:" + provider);
    NavSensorManager.notifyStatus(101, 4, 0);
  }

  public void onStatusChanged(String provider, int status, Bundle extras)
  {
  }
}
