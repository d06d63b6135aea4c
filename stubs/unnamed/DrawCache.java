// Stand-in for DrawCache (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class DrawCache {
    public Object valid;

    public DrawCache(Object p0) {
    }
}
