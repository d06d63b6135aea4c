package unnamed;

/**
 * Maps each bt1 ordinal to 1-4. Any constant that is not listed, or is missing, stays 0.
 */
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$unnamed$bt1;

    static {
        int[] ordinals = new int[bt1.values().length];
        try {
            ordinals[bt1.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[bt1.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[bt1.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[bt1.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$bt1 = ordinals;
    }
}
