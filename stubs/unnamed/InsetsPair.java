// Stand-in for InsetsPair (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class InsetsPair {
    public Object first;
    public Object second;

    public InsetsPair() {
    }

    /** The union of two insets. */
    public InsetsPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
