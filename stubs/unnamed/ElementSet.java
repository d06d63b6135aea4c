// Stand-in for ElementSet (outside code): androidx.collection's MutableScatterSet, a set of objects.
package unnamed;

public class ElementSet extends java.util.LinkedHashSet<Object> {
}
