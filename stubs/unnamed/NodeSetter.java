// Stand-in for Compose UI (outside code): the type of the ComposeUiNode setters under a renamed name.
package unnamed;

public interface NodeSetter {
}
