/*
 * Static initialization sets ZERO to 0 and calls TimeZone.getTimeZone("GMT").
 */
package unnamed;

import java.util.TimeZone;

public abstract class TimeZoneConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        TimeZone.getTimeZone("GMT");
    }
}
