// Stand-in for ShiftValue (outside code): Compose's BaselineShift, a fraction of the font's ascent.
package unnamed;

public final class ShiftValue {
    public final float multiplier;

    public ShiftValue(float multiplier) {
        this.multiplier = multiplier;
    }
}
