/*
 * Singleton that, while its sensor runs, rechecks every minute on the main thread whether the sun
 * is up at the car's position. It notifies listeners only when that result changes. Positions from
 * GuideController are divided by 100000 to give degrees for SunTimes, and the clock time at GMT+8
 * is compared with sunrise and sunset as minutes of the day. Listeners are SearchCallbacks, held
 * without duplicates.
 */
package app.daynight;

import android.os.Handler;
import android.os.Looper;

import app.base.MessageData;
import app.control.GuideController;
import app.search.SearchCallback;
import solar.SunTimes;

import com.baidu.nplatform.comapi.basestruct.b_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Day and night for the guidance screens. The stored mode (NaviSettings) is automatic (1),
 * day (2) or night (3). In automatic mode the sensor checks every minute whether the sun is up at
 * the car's position (SunTimes) and tells the listeners of each change with event (1, 2) for day
 * and (1, 3) for night.
 */
public class DayNightManager implements MessageData {
    private static final long CHECK_INTERVAL = 60 * 1000L;
    private static DayNightManager instance;

    private final ArrayList<SearchCallback> listeners = new ArrayList<SearchCallback>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            checkSun();
            handler.postDelayed(this, CHECK_INTERVAL);
        }
    };
    private boolean running;
    /** 0 unknown, 2 day, 3 night. */
    private int style;

    public static synchronized DayNightManager getInstance() {
        if (instance == null) {
            instance = new DayNightManager();
        }
        return instance;
    }

    public void addListener(SearchCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SearchCallback listener) {
        listeners.remove(listener);
    }

    /** Automatic mode: the sun is down at the car's position now. */
    public boolean isNightMode() {
        return sunStyle() == 3;
    }

    /** Automatic mode: the sun is up at the car's position now, or the position is not known yet. */
    public boolean isAutoMode() {
        return sunStyle() != 3;
    }

    public void startSensor() {
        // The running flag keeps a second start from posting a second chain of checks.
        if (!running) {
            running = true;
            // Resetting to 0 makes sure the first known style after a start always reaches the
            // listeners.
            style = 0;
            handler.post(check);
        }
    }

    public void stopSensor() {
        running = false;
        handler.removeCallbacks(check);
    }

    private void checkSun() {
        int newStyle = sunStyle();
        // Unknown (0) never replaces a known style and is never sent.
        if (newStyle != 0 && newStyle != style) {
            style = newStyle;
            // Iterates over a copy, so a listener may add or remove listeners from inside onEvent.
            for (SearchCallback l : new ArrayList<SearchCallback>(listeners)) {
                l.onEvent(this, 1, newStyle, null);
            }
        }
    }

    /** 2 when the sun is up at the car's position, 3 when it is down, 0 without a position. */
    private static int sunStyle() {
        b_2 car = GuideController.getInstance().getCurrentPosition();
        if (!car.c()) {
            return 0;
        }
        SunTimes.SunriseSunset sun = SunTimes.getInstance().calculate(car.a() / 100000.0, car.b() / 100000.0);
        // SunTimes gives the times at UTC+8
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Adding 1440 before the modulo keeps the minute of the day in 0..1439 for totals down to
        // -1440; for example, -30 becomes 1410.
        int rise = (sun.getSunriseHour() * 60 + sun.getSunriseMinute() + 1440) % 1440;
        int set = (sun.getSunsetHour() * 60 + sun.getSunsetMinute() + 1440) % 1440;
        // When sunset falls past midnight, day is both ends of the day: with rise 1380 and set
        // 300, minutes 1400 and 100 are day and minute 600 is night.
        boolean day = rise <= set ? minute >= rise && minute < set : minute >= rise || minute < set;
        return day ? 2 : 3;
    }
}
