/*
 * Estimates today's sunrise and sunset hour and minute for a latitude and longitude. calculate
 * builds a day count, gets the sun's longitude, axial tilt, declination and equation of time, then
 * the hour angle at the horizon. setTime turns the rise and set times into clock values.
 * sunLongitude stores intermediate values in fields that calculate reads afterwards, so it must
 * run first.
 */
package solar;

import java.util.Calendar;

public class SunTimes {

  private static SunTimes instance;
  private double eclipticLongitude;
  private double meanAnomaly;
  private double dayLength;

  private SunTimes() {
  }

  public static SunTimes getInstance() {
    if (instance == null) {
      instance = new SunTimes();
    }
    return instance;
  }

  /**
   * Splits fractional hours. For example, time 6.75 with offset 0 gives hour 6 and minute 45;
   * minutes are truncated, not rounded.
   */
  private void setTime(double time, int hourOffset, TimeComponent hour, TimeComponent minute) {
    int timeInHours = (int) time;
    hour.setValue(timeInHours + hourOffset);
    minute.setValue((int) ((time - timeInHours) * 60.0D));
  }

  /**
   * Stores the linear term in the eclipticLongitude field and the anomaly in meanAnomaly. It
   * returns that term corrected by two sine terms of the anomaly, in radians.
   */
  private double sunLongitude(double dayNumber) {
    this.eclipticLongitude = normalizeAngle(4.894967873435816D + 0.017202792393721557D * dayNumber);
    this.meanAnomaly = normalizeAngle(6.240040768070287D + 0.017201970343643867D * dayNumber);
    return normalizeAngle(this.eclipticLongitude + 0.03342305517569141D * Math.sin(meanAnomaly) + 0.00034906585039886593D * Math.sin(2.0D * meanAnomaly));
  }


  /**
   * Wraps an angle into the range 0 to 2π. For example, -1 divided by 2π is about -0.159; the long
   * cast truncates that to 0, leaving -1, and adding 2π gives about 5.283.
   */
  private double normalizeAngle(double angle) {
    double twoPi = 6.283185307179586D;
    angle = angle / twoPi;
    angle = twoPi * (angle - (long) angle);
    if (angle < 0.0D) {
      angle += twoPi;
    }
    return angle;
  }

  // Day count of the given date and hour used by the solar formulas
  private double dayNumber(int year, int month, int day, float hour) {
    // Integer divisions truncate; hour/24 adds the day fraction, so hour 12 adds 0.5.
    return ((month + 9) / 12 + year) * -7 / 4 + month * 275 / 9 + day + year * 367L - 730531.5D + hour / 24.0D;
  }

  public SunriseSunset calculate(double latitude, double longitude) {
    SunriseSunset result = new SunriseSunset();
    Calendar c = Calendar.getInstance();

    int year = c.get(1);
    // Calendar field 2 is the zero-based month, hence the +1.
    int month = 1 + c.get(2);
    int day = c.get(5);

    // Truncates toward zero. Longitude 116.4 gives 1 + 7.76 = 8.76, so 8, and hourOffset 0.
    int zoneNumber = (int) (1.0D + longitude / 15.0D);
    int hourOffset = 8 - zoneNumber;


    double julianDay = dayNumber(year, month, day, 12f);
    double eclipticLongitude = sunLongitude(julianDay);


    // The tilt drifts linearly with the day count.
    double axial_tilt = 0.4090877233749509D - julianDay * 6.981317007977318E-9D;

    double RightAscension = Math.atan2(Math.cos(axial_tilt) * Math.sin(eclipticLongitude), Math.cos(eclipticLongitude));
    double declination = Math.asin(Math.sin(axial_tilt) * Math.sin(eclipticLongitude));

    // Reads the field set by sunLongitude, the term before the sine corrections, not the local of
    // the same name.
    double Difference = this.eclipticLongitude - RightAscension;
    if (this.eclipticLongitude < 3.141592653589793D) {
      Difference += 6.283185307179586D;
    }

    // Converts the angle difference into minutes. A Difference of exactly 2π gives 0.
    double equationOfTime = 1440.0D * (1.0D - Difference / 6.283185307179586D);

    // Horizon correction in radians, its sign follows the hemisphere
    double horizonCorrection = latitude < 0.0D ? -0.014515321612419507D : 0.014515321612419507D;
    double cosHa = Math.tan(horizonCorrection + declination) * Math.tan(0.017453292519943295D * latitude);
    // The clamp keeps the asin argument between -1 and 1. hourAngle then lies between 0 and π.
    double hourAngle = Math.asin(cosHa > 0.99999D ? 1.0 : Math.max(cosHa, -1.0D)) + 1.5707963267948966D;
    // With hourAngle π/2, this gives 90/7.5 = 12.
    this.dayLength = 57.29577951308232D * hourAngle / 7.5D;

    if (this.dayLength < 0.0001D) {
      this.dayLength = 0.0;
    }

    // With hourAngle π/2, the first terms give 12 - 6 = 6, which is then shifted by the zone and
    // longitude terms and by the equation of time in hours.
    double t_rise = 12.0D - 12.0D * hourAngle / 3.141592653589793D + zoneNumber - longitude / 15.0D + equationOfTime / 60.0D;
    double t_set =
            equationOfTime / 60.0D + (zoneNumber + (hourAngle * 12.0D / 3.141592653589793D + 12.0D) - longitude / 15.0D);

    // Only values above 24 are wrapped; negative values are left unchanged.
    if (t_set > 24.0D) {
      t_set -= 24.0D;
    }

    if (t_rise > 24.0D) {
      t_rise -= 24.0D;
    }


    setTime(t_rise, hourOffset, result.sunriseHour, result.sunriseMinute);

    setTime(t_set, hourOffset, result.sunsetHour, result.sunsetMinute);

    return result;
  }

  private class TimeComponent {
    int value;

    public TimeComponent() {
    }

    public int getValue() {
      return value;
    }

    public void setValue(int i) {
      this.value = i;
    }
  }

  /**
   * Holds the four clock values that calculate fills in, and exposes them through getters.
   */
  public class SunriseSunset {

    private TimeComponent sunriseHour = new TimeComponent();
    private TimeComponent sunriseMinute = new TimeComponent();
    private TimeComponent sunsetHour = new TimeComponent();
    private TimeComponent sunsetMinute = new TimeComponent();

    public SunriseSunset() {
    }

    public int getSunriseHour() {
      return sunriseHour.getValue();
    }

    public int getSunriseMinute() {
      return sunriseMinute.getValue();
    }

    public int getSunsetHour() {
      return sunsetHour.getValue();
    }

    public int getSunsetMinute() {
      return sunsetMinute.getValue();
    }
  }
}
