// Stand-in for SemanticsProperties (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class SemanticsProperties {
    private SemanticsProperties() {
    }

    public static Object FLAG_KEY = null;

    public static Object r = null;
}
