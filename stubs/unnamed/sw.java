// Stand-in for sw (outside code): Compose's Brush under its minified name, the fill or stroke paint of a vector path (vectors are not drawn by the stand-in).
package unnamed;

public abstract class sw {
}
