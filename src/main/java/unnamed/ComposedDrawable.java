/*
 * Draws a list of child drawers in order. Each child gets this drawable's stored matrix instead of
 * the caller's; the state, alpha and canvas are passed on unchanged.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class ComposedDrawable extends MatrixDrawer {
  public final ArrayList children;
  public final Matrix matrix2;

  /**
   * The list and the matrix are kept as given, so changes made to them later show up on the next
   * draw.
   */
  public ComposedDrawable(ArrayList arrayList, Matrix matrix) {
    this.children = arrayList;
    this.matrix2 = matrix;
  }

  @Override
  public final void draw(Matrix matrix, ShadowRenderer state, int alpha, Canvas canvas) {
    // Children are drawn with this drawable's own matrix, not the incoming one.
    Matrix newMatrix = this.matrix2;

    ArrayList children = this.children;
    int size = children.size();
    for (int i = 0; i < size; i++) {
      MatrixDrawer drawer = (MatrixDrawer) children.get(i);
      drawer.draw(newMatrix, state, alpha, canvas);
    }
  }
}
