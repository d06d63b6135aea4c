// Stand-in for Material's ShapeAppearanceModel (outside code): the library's model under the name the code uses.
package unnamed;

public class ShapeAppearanceSpec extends com.google.android.material.shape.ShapeAppearanceModel {
}
