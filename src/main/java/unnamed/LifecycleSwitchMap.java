/*
 * Lookup table for switch statements over Lifecycle.Event, read by ordinal to get a small case
 * number.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Maps each Lifecycle.Event ordinal to 1-4. Any constant that is not listed, or is missing, stays 0.
 */
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$unnamed$bt1;

    static {
        // Sized from values() at run time so every ordinal of the loaded enum is a valid index;
        // for example ON_STOP's slot holds 2.
        int[] ordinals = new int[Lifecycle.Event.values().length];
        try {
            ordinals[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$bt1 = ordinals;
    }
}
