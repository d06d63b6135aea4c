// Stand-in for Compose's BoxScope (outside code): apply is Modifier.align(alignment) for a child of the box.
package unnamed;

public interface Operator {
    Modifier apply(Modifier modifier, InspectorInfo alignment);
}
