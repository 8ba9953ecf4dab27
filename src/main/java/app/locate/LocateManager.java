/*
 * Singleton that, once init has run, receives GPS locations on the main looper, copies each into
 * an e_2 record and hands that record to every registered LocationCallback. NMEA sentences reach
 * callers by wrapping each GpsStatus.NmeaListener in an OnNmeaMessageListener; the wrapper is kept
 * in a map so stop can unregister it. addNmeaListener and isGpsAvailable do nothing useful before
 * init. stop unregisters everything and clears locationManager, so a later init requests updates
 * again, while the LocationCallback list survives.
 */
package app.locate;

import android.content.Context;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import sensors.LocationCallback;

import com.baidu.navisdk.model.datastruct.e_2;
import com.baidu.navisdk.util.common.m_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * GPS fixes and NMEA sentences from the system's LocationManager for the guidance screens.
 */
public class LocateManager {
    private static LocateManager instance;

    /**
     * Copy-on-write lets a callback add or remove listeners while onLocationChanged iterates; that
     * loop sees the list as it was when it began.
     */
    private final CopyOnWriteArrayList<LocationCallback> listeners = new CopyOnWriteArrayList<LocationCallback>();
    /**
     * Maps the caller's listener to its wrapper, because removeNmeaListener needs the wrapper; the
     * key check also blocks a second registration of the same listener.
     */
    private final HashMap<GpsStatus.NmeaListener, OnNmeaMessageListener> nmeaListeners =
            new HashMap<GpsStatus.NmeaListener, OnNmeaMessageListener>();
    /**
     * Null before init and after stop; addNmeaListener, isGpsAvailable and stop all test it.
     */
    private LocationManager locationManager;
    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            e_2 fix = new e_2();
            fix.b = location.getLatitude();
            fix.c = location.getLongitude();
            fix.d = location.getSpeed();
            fix.e = location.getBearing();
            fix.f = location.getAccuracy();
            Bundle extras = location.getExtras();
            // -1 when the location has no extras or no "satellites" key.
            fix.g = extras == null ? -1 : extras.getInt("satellites", -1);
            fix.h = location.getAltitude();
            for (LocationCallback l : listeners) {
                l.onLocation(fix);
            }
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

    public static synchronized LocateManager getInstance() {
        if (instance == null) {
            instance = new LocateManager();
        }
        return instance;
    }

    /** Asks for GPS fixes every second. */
    public void init(Context context) {
        // A second init while running returns at once, so gpsListener is never requested twice.
        if (locationManager != null) {
            return;
        }
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // 1000 ms minimum interval and 0 m minimum distance: one update per second even when
            // the device stands still.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, gpsListener,
                    Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // Either failure is only logged; locationManager stays set, so a later init returns
            // early and does not retry.
            m_2.a("Location", "no GPS fixes: " + e.getMessage());
        }
    }

    public void addListener(LocationCallback listener) {
        // A listener already in the list is not added again, so it gets each location once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(LocationCallback listener) {
        listeners.remove(listener);
    }

    public void addNmeaListener(final GpsStatus.NmeaListener listener) {
        // Nothing happens before init or for a listener already registered.
        if (locationManager == null || nmeaListeners.containsKey(listener)) {
            return;
        }
        OnNmeaMessageListener forward = new OnNmeaMessageListener() {
            @Override
            public void onNmeaMessage(String message, long timestamp) {
                // The newer interface passes message before timestamp; the order is swapped for
                // the old one.
                listener.onNmeaReceived(timestamp, message);
            }
        };
        try {
            locationManager.addNmeaListener(forward, new Handler(Looper.getMainLooper()));
            // Stored only after registration succeeds, so a failed attempt can be made again.
            nmeaListeners.put(listener, forward);
        } catch (SecurityException e) {
            m_2.a("Location", "no NMEA: " + e.getMessage());
        }
    }

    /**
     * False before init and after stop, whatever the provider state.
     */
    public boolean isGpsAvailable() {
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Stops the fixes and the NMEA sentences. */
    public void stop() {
        if (locationManager != null) {
            locationManager.removeUpdates(gpsListener);
            // Each wrapper is unregistered before the map is cleared, so the same listeners can
            // register afresh after the next init.
            for (OnNmeaMessageListener l : new ArrayList<OnNmeaMessageListener>(nmeaListeners.values())) {
                locationManager.removeNmeaListener(l);
            }
            nmeaListeners.clear();
            locationManager = null;
        }
    }
}
