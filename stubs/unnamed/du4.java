// Stand-in for du4 (outside code): Compose's VectorNode under its minified name, the base of a vector image's groups and paths (vectors are not drawn by the stand-in).
package unnamed;

public abstract class du4 {
}
