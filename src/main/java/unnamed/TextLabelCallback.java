package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Semantics block of TextBlock.DrawText. Kind 3 labels the node with the content description and
 * the Image role.
 */
public final class TextLabelCallback implements Function1<Object, Unit> {
    public final String label;
    public final byte kind;

    public TextLabelCallback(String label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object receiver) {
        if (kind != 3) {
            throw new IllegalStateException("TextLabelCallback kind " + kind);
        }
        SemanticsProps.setDescription(receiver, label);
        SemanticsProps.setRole(receiver, new LengthType((byte) 5));
        return Unit.INSTANCE;
    }
}
