// Stand-in for Compose UI (outside code): a semantics merge policy under another merged name; kind 23 (AccessibilityClassName) keeps the parent's value.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class MergePolicies implements Function2<Object, Object, Object> {
    public final byte kind;

    public MergePolicies(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object parentValue, Object childValue) {
        if (kind == 23) {
            return parentValue;
        }
        throw new IllegalStateException("no merge policy " + kind);
    }
}
