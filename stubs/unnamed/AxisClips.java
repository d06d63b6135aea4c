// Stand-in for AxisClips (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class AxisClips {
    private AxisClips() {
    }

    public static Object horizontalClip = null;

    public static Object verticalClip = null;
}
