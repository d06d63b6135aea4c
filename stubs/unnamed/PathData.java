// Stand-in for PathData (outside code): Compose's AndroidPath (graphics Path) over an android.graphics.Path.
package unnamed;

public class PathData {
    public final android.graphics.Path internalPath;

    public PathData() {
        this(new android.graphics.Path());
    }

    public PathData(android.graphics.Path internalPath) {
        this.internalPath = internalPath;
    }
}
