// Stand-in for IconPath (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

/**
 * Every path command in this stub records nothing and returns null, unlike Compose's PathBuilder,
 * which appends the command and returns itself.
 */
public class IconPath {
    public Object nodes;

    public IconPath(byte p0) {
    }

    public Object close() {
        return null;
    }

    public Object curveTo(float p0, float p1, float p2, float p3, float p4, float p5) {
        return null;
    }

    public Object curveToRelative(float p0, float p1, float p2, float p3, float p4, float p5) {
        return null;
    }

    public Object horizontalLineToRelative(float p0) {
        return null;
    }

    public Object lineTo(float p0, float p1) {
        return null;
    }

    public Object lineToRelative(float p0, float p1) {
        return null;
    }

    public Object moveTo(float p0, float p1) {
        return null;
    }

    public Object reflectiveCurveTo(float p0, float p1, float p2, float p3) {
        return null;
    }

    public Object reflectiveCurveToRelative(float p0, float p1, float p2, float p3) {
        return null;
    }

    public Object verticalLineTo(float p0) {
        return null;
    }

    public Object verticalLineToRelative(float p0) {
        return null;
    }
}
