// Stand-in for ResolvedTextFieldColors (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ResolvedTextFieldColors {
    public long borderColor;

    public long containerColor;

    public long contentColor;

    public long focusedColor;

    public ResolvedTextFieldColors(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
    }
}
