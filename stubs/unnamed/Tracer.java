// Stand-in for Tracer (outside code): trace counters (android.os.Trace.setCounter, API 29+); the counter names are the stand-in's own.
package unnamed;

public final class Tracer {
    private Tracer() {
    }

    public static void mark(long generation) {
        android.os.Trace.setCounter("terminal.generation", generation);
    }

    public static void count(long value) {
        android.os.Trace.setCounter("terminal.count", value);
    }
}
