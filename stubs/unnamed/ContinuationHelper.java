// Stand-in for Compose graphics' RoundRect.hasSameCornerRadius (outside code), as WrappedSpec calls it: true when all four corners have the same circular radius, so no path is needed.
package unnamed;

public final class ContinuationHelper {
    private ContinuationHelper() {
    }

    public static boolean isUniform(RawSpec r) {
        return RawSpec.radiusX(r.topLeft) == RawSpec.radiusY(r.topLeft)
                && r.topLeft == r.topRight && r.topLeft == r.bottomRight && r.topLeft == r.bottomLeft;
    }
}
