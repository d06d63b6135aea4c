// Stand-in for Compose graphics' Path() factory (outside code), as WrappedSpec calls it: a new empty path.
package unnamed;

public final class HolderFactory {
    private HolderFactory() {
    }

    public static Holder create() {
        return new PathData();
    }
}
