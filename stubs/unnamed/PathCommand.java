// Stand-in for Compose's PathNode (outside code): a vector path command with its curve flags (1 quad, 2 curve).
package unnamed;

public abstract class PathCommand {
    public final boolean isCurve;
    public final boolean isQuad;

    public PathCommand(int flags) {
        this.isCurve = (flags & 2) != 0;
        this.isQuad = (flags & 1) != 0;
    }
}
