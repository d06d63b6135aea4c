/*
 * Holds only static state: one array, filled once during class initialization and read by switch
 * code that indexes it with an event's ordinal().
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Maps each Lifecycle.Event ordinal to a case number from 1 to 7 for switch statements.
 */
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$unnamed$bt1;

    static {
        // The array is sized from values().length, so any event not listed below keeps the default
        // 0.
        int[] values = new int[Lifecycle.Event.values().length];
        // Each store has its own try, so a NoSuchFieldError for one constant leaves that slot 0
        // while the later ones are still set.
        try {
            values[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            values[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            values[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            values[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            values[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            values[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$bt1 = values;
    }
}
