// Stand-in for l72 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class l72 {
    private l72() {
    }

    public static Object DefaultEffects = null;

    public static Object FastEffects = null;

    public static Object FastSpatial = null;

    public static Object SlowEffects = null;
}
