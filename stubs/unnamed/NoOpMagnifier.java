// Stand-in for NoOpMagnifier (outside code): the Modifier companion (the empty modifier) under a renamed name.
package unnamed;

public class NoOpMagnifier implements standin.compose.AnyModifier {
    public static NoOpMagnifier INSTANCE = new NoOpMagnifier();
    public static NoOpMagnifier instance = INSTANCE;

    /** The empty modifier has no elements. */
    @Override
    public java.util.List<Object> elements() {
        return java.util.Collections.emptyList();
    }
}
