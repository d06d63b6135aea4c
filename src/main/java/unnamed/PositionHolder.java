/*
 * Wraps a z7, and resetTo passes f to i.i and then 0 to j.i on it.
 */
package unnamed;

public final class PositionHolder {
    public final z7 state;

    public PositionHolder(z7 z7Var) {
        this.state = z7Var;
    }

    public static void resetTo(PositionHolder positionHolder, float f) {
        z7 z7Var = positionHolder.state;
        z7Var.i.i(f);
        z7Var.j.i(0.0f);
    }
}
