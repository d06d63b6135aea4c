// Stand-in for ElementSets (outside code): androidx.collection's empty scatter set.
package unnamed;

public final class ElementSets {
    private ElementSets() {
    }

    public static final ElementSet EMPTY = new ElementSet();
}
