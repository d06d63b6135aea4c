/*
 * Computes a size between 24 and 16 from the current value of a SnapshotFloatState through
 * MathUtils.lerp, wrapped in FloatEquality, each time it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class IconSizeProvider implements Function0 {
    public final byte opcode;
    public final SnapshotFloatState dimens;

    public IconSizeProvider(SnapshotFloatState snapshotFloatState, byte b) {
        this.opcode = b;
        this.dimens = snapshotFloatState;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return new FloatEquality(MathUtils.lerp(24.0f, 16.0f, this.dimens.floatValue()));
            // Identical to case 0, so the opcode does not change the result.
            default:
                return new FloatEquality(MathUtils.lerp(24.0f, 16.0f, this.dimens.floatValue()));
        }
    }
}
