// Stand-in for PathPoint (outside code): Material's ShapePath line operation, the end point of a straight segment.
package unnamed;

public class PathPoint {
    public float x;
    public float y;
}
