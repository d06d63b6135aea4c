// Stand-in for PathSegment (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class PathSegment {
    public PathSegment(char p0, Object p1) {
    }
}
