// Stand-in for Compose UI (outside code): a chain of modifier elements (CombinedModifier), and the empty Modifier.
package standin.compose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ModChain implements AnyModifier {
    /** The empty Modifier (the Modifier companion). */
    public static final ModChain EMPTY = new ModChain(Collections.emptyList());

    private final List<Object> elements;

    private ModChain(List<Object> elements) {
        this.elements = elements;
    }

    public static AnyModifier concat(Object a, Object b) {
        List<Object> out = new ArrayList<>();
        add(out, a);
        add(out, b);
        if (out.isEmpty()) return EMPTY;
        if (out.size() == 1 && out.get(0) instanceof AnyModifier) return (AnyModifier) out.get(0);
        return new ModChain(Collections.unmodifiableList(out));
    }

    /** The elements of any modifier object, in order. */
    public static List<Object> elementsOf(Object m) {
        List<Object> out = new ArrayList<>();
        add(out, m);
        return out;
    }

    private static void add(List<Object> out, Object m) {
        if (m == null) {
            return;
        }
        if (m instanceof AnyModifier) {
            out.addAll(((AnyModifier) m).elements());
        } else {
            out.add(m);
        }
    }

    @Override
    public List<Object> elements() {
        return elements;
    }

    @Override
    public boolean equals(Object o) {
        // Two chains with the same elements in order are equal however they were joined, unlike
        // Compose's CombinedModifier, which compares its outer and inner parts.
        return o instanceof ModChain && elements.equals(((ModChain) o).elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }

    @Override
    public String toString() {
        return elements.isEmpty() ? "Modifier" : elements.toString();
    }
}
