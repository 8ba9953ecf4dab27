/*
 * Checks that SunTimes puts Beijing's sunrise and sunset in broad morning and evening windows, and
 * Urumqi's sunset 90 to 150 minutes after Beijing's.
 */
package solar;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SunTimesTest {

    /** Beijing and Urumqi, in hours at UTC+8: Urumqi's sun rises and sets about two hours later. */
    @Test
    public void sunriseAndSunsetFollowLongitude() {
        SunTimes.SunriseSunset beijing = SunTimes.getInstance().calculate(39.9, 116.4);
        assertTrue(beijing.getSunriseHour() >= 4 && beijing.getSunriseHour() <= 7);
        assertTrue(beijing.getSunsetHour() >= 16 && beijing.getSunsetHour() <= 19);
        SunTimes.SunriseSunset urumqi = SunTimes.getInstance().calculate(43.8, 87.6);
        int later = (urumqi.getSunsetHour() * 60 + urumqi.getSunsetMinute())
                - (beijing.getSunsetHour() * 60 + beijing.getSunsetMinute());
        // Urumqi lies 28.8° further west, and at 4 minutes per degree that is about 115 minutes,
        // so the 30-minute margins on each side absorb the two cities' difference in latitude.
        assertTrue(later > 90 && later < 150);
    }
}
