/*
 * Base for drawing with a Matrix on a canvas; each instance owns one matrix, and identityMatrix is
 * shared.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixDrawer {
    public static final Matrix identityMatrix = new Matrix();
    public final Matrix matrix = new Matrix();

    public abstract void draw(Matrix matrix, ShadowRenderer drawParams, int i, Canvas canvas);
}
