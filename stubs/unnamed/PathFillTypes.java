// Stand-in for PathFillTypes (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class PathFillTypes {
    private PathFillTypes() {
    }

    public static int DEFAULT = (int) 0;
}
