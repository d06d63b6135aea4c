/*
 * Holds two shared constants: a FontWeightAdjuster built from 12 and a packed default constraints
 * value.
 */
package unnamed;

public abstract class DefaultStyles {
    public static final FontWeightAdjuster adjuster = new FontWeightAdjuster((byte) 12);

    public static final long defaultConstraints = ConstraintsUtils.packDefault(0, 0, 0, 0, 15);
}
