// Stand-in for g70 (outside code): the type of Compose UI's ComposeUiNode setters (SetModifier, SetMeasurePolicy ...) under a renamed name.
package unnamed;

public interface g70 {
}
