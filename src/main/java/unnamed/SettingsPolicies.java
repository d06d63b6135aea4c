/*
 * Holds a shared default key built once at class load, and a range check. isEnabledAt returns
 * false when the source or its range is null, and otherwise whether the range contains the value.
 */
package unnamed;

public abstract class SettingsPolicies {
    public static final ThemeKey2 DEFAULT_RETRY;

    static {
        DefaultFactory factory = new DefaultFactory((byte) 3);
        DEFAULT_RETRY = new ThemeKey2(factory, (byte) 0);
    }

    public static final boolean isEnabledAt(RangeSource source, long value) {
        IdRange range;
        if (!(source == null || (range = source.range()) == null)) {
            return range.contains(value);
        }
        return false;
    }
}
