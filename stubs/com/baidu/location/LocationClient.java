// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location): hands on to Android's
// LocationManager (GPS provider) and Geocoder. h() and i() are the names the callers use for start
// and stop.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private LocationListener updates;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Starts fixes every scan span; the last known fix, if any, is delivered at once. */
    public void h() {
        LocationManager lm = manager();
        if (updates == null) {
            updates = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    deliver(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // Only the GPS provider is asked, with no minimum distance, whereas the Baidu SDK also
            // locates by network. A scan span left at its default 0 asks the platform for updates
            // as often as it gives them, whereas in the Baidu SDK a span under 1000 ms asks for a
            // single fix.
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.scanSpanMs, 0, updates, Looper.getMainLooper());
        }
        Location last = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            deliver(last);
        }
    }

    /** Stops the fixes. */
    public void i() {
        if (updates != null) {
            manager().removeUpdates(updates);
            updates = null;
        }
    }

    private void deliver(Location location) {
        String address = null;
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    address = found.get(0).getAddressLine(0);
                }
            } catch (IOException e) {
                // no address for this fix
            }
        }
        BDLocation fix = new BDLocation(location.getLatitude(), location.getLongitude(), address);
        for (BDLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(fix);
        }
    }
}
