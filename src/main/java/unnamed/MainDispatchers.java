/*
 * Chooses the shared main dispatcher once, when the class is initialised, from the
 * kotlinx.coroutines.main.delay system property.
 */
package unnamed;

public abstract class MainDispatchers {
    public static final Dispatcher mainDispatcher;

    static {
        String str;
        int processorCount = CpuCount.PROCESSOR_COUNT;
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
            str = null;
        }
        Dispatcher dispatcher;
        // the main dispatcher is only used when the property is set to true
        if (str != null ? !Boolean.parseBoolean(str) : true) {
            dispatcher = FallbackDispatcher.INSTANCE;
        } else {
            Object defaultDispatcher = DispatchersDefault.INSTANCE;
            MainDispatcher main = MainDispatcherHolder.dispatcher;
            dispatcher = main;
            MainDispatcher delegate = main != null ? main.delegate : null;
            // When MainDispatcherHolder has no dispatcher, this falls back to FallbackDispatcher,
            // as in the unset case.
            if (dispatcher == null) {
                dispatcher = FallbackDispatcher.INSTANCE;
            }
        }
        mainDispatcher = dispatcher;
    }
}
