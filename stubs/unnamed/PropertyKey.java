// Stand-in for Compose UI (outside code): SemanticsPropertyKey, a named semantics property with its merge policy (parent value, child value) -> merged value.
package unnamed;

import kotlin.jvm.functions.Function2;

public class PropertyKey {
    public final String name;
    public final boolean isImportantForAccessibility;
    public final Function2<Object, Object, Object> mergePolicy;

    @SuppressWarnings("unchecked")
    public PropertyKey(String name, boolean isImportantForAccessibility, Object mergePolicy) {
        this.name = name;
        this.isImportantForAccessibility = isImportantForAccessibility;
        this.mergePolicy = (Function2<Object, Object, Object>) mergePolicy;
    }

    public PropertyKey(String name) {
        this(name, false, new PropertyMergers((byte) 0));
    }

    public Object merge(Object parentValue, Object childValue) {
        return mergePolicy.invoke(parentValue, childValue);
    }

    @Override
    public String toString() {
        return "AccessibilityKey: " + name;
    }
}
