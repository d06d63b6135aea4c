// Stand-in for ElementSet (outside code): androidx.collection's MutableScatterSet, a set of objects.
package unnamed;

public class ElementSet extends java.util.LinkedHashSet<Object> {
    /** As a removed ruler's readers: they would lay out again; the stand-in lays nothing out. */
    public void invalidate() {
    }
}
