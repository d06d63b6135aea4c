// Stand-in for TypefaceTracker (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class TypefaceTracker {
    public Object typeface;

    public TypefaceTracker(Object p0, Object p1) {
    }
}
