// Stand-in for SemanticsProperties (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class SemanticsProperties {
    private SemanticsProperties() {
    }

    public static SemanticsKey FLAG_KEY = new SemanticsKey("Flag");

    public static Object r = null;
}
