package unnamed;

/**
 * Maps each bt1 ordinal to a case number from 1 to 7 for switch statements.
 */
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$unnamed$bt1;

    static {
        int[] values = new int[bt1.values().length];
        try {
            // A constant missing at run time leaves its slot 0 instead of failing class
            // initialization.
            values[bt1.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[bt1.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            values[bt1.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            values[bt1.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            values[bt1.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            values[bt1.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            values[bt1.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$bt1 = values;
    }
}
