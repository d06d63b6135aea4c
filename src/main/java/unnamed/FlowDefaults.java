package unnamed;

public abstract class FlowDefaults {
    public static final int DEFAULT_CONCURRENCY;

    static {
        // Fixed at 0 for every reader of this constant.
        DEFAULT_CONCURRENCY = 0;
        // the property is read, but its value is not kept
        sb0.F("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
