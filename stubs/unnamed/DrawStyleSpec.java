// Stand-in for Compose graphics' DrawStyle (outside code): how a shape or text is painted, filled (DrawStyles.Fill) or stroked (StrokeStyle).
package unnamed;

public abstract class DrawStyleSpec {
}
