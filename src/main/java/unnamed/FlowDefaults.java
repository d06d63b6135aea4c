package unnamed;

public abstract class FlowDefaults {
    public static final int DEFAULT_CONCURRENCY;

    static {
        // Read from the system property, 16 unless configured.
        DEFAULT_CONCURRENCY = (int) sb0.F("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
