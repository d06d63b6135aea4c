/*
 * Computes sunrise and sunset in epoch milliseconds for a latitude, a longitude and a time, and
 * sets isNight by whether that time lies outside the span. Days since the fixed epoch give a mean
 * anomaly and a solar longitude, and these give a transit time and a declination. Latitude and
 * declination then give the half-arc of daylight around the transit. Every call overwrites all
 * three fields.
 */
package unnamed;

public final class SunTimesCalculator {
    public static SunTimesCalculator instance;
    public long sunrise;
    public long sunset;
    public boolean isNight;

    public final void computeTimes(double latitude, double longitude, long time) {
        // Days since 2000-01-01 12:00 UTC
        float days = (time - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * days + 6.24006F;
        double anomaly = meanAnomaly;
        double center1 = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double center2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center1;
        double solarLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063 + 3.141592653589793;
        double longitudeOffset = -longitude / 360.0;
        // Math.round picks a whole day number, so the transit computed is the one nearest to time
        // at this longitude, not one at the start of a fixed day.
        double noon = Math.round(days - 0.0009F - longitudeOffset) + 0.0009F + longitudeOffset;
        double transitBase = Math.sin(anomaly) * 0.0053 + noon;
        double solarTransit = Math.sin(2.0 * solarLongitude) * -0.0069 + transitBase;
        double declination = Math.asin(Math.sin(solarLongitude) * 0.3979486262630266);
        double latitudeRad = latitude * 0.01745329238474369;
        double sinLatitude = Math.sin(latitudeRad);
        double numerator = -0.10452846616578243 - Math.sin(declination) * sinLatitude;
        double cosLatitude = Math.cos(latitudeRad);
        double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
        // Values of 1 or more mean the sun never crosses that day and count as night, and values
        // of -1 or less count as day. In both cases sunrise and sunset are set to -1 instead of a
        // time.
        if (cosHourAngle >= 1.0) {
            this.isNight = true;
            this.sunrise = -1L;
            this.sunset = -1L;
            return;
        }
        if (cosHourAngle <= -1.0) {
            this.isNight = false;
            this.sunrise = -1L;
            this.sunset = -1L;
            return;
        }
        // acos gives 0 to π, and dividing by 2π turns that into 0 to 0.5 day. A cosine of 0 gives
        // π/2 and so 0.25 day, which puts sunset 6 hours after transit and sunrise 6 hours before.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        // sunset is transit plus the half-arc and sunrise is transit minus it, so sunrise is the
        // earlier instant.
        this.sunset = Math.round((solarTransit + hourAngle) * 8.64E07) + 946728000000L;
        // The flag ends false only when time lies strictly between sunrise and sunset.
        if ((this.sunrise = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L) < time && this.sunset > time) {
            this.isNight = false;
            return;
        }
        this.isNight = true;
    }
}
