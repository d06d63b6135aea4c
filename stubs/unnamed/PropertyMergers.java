// Stand-in for Compose UI (outside code): merge policies of semantics properties, one per kind: 0 is the default (the parent's value, else the child's), 1 and 2 keep the parent's value (TestTagsAsResourceId, CredentialRequest).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PropertyMergers implements Function2<Object, Object, Object> {
    public final byte kind;

    public PropertyMergers(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object parentValue, Object childValue) {
        switch (kind) {
            case 0:
                return parentValue != null ? parentValue : childValue;
            case 1:
            case 2:
                return parentValue;
            default:
                throw new IllegalStateException("no merge policy " + kind);
        }
    }
}
