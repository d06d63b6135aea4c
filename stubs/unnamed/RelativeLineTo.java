// Stand-in for RelativeLineTo (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class RelativeLineTo {
    public RelativeLineTo(float p0, float p1) {
    }
}
