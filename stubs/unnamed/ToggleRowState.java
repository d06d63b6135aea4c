// Stand-in for ToggleRowState (outside code): the Compose Material checkbox colors as ToggleRowContent passes them; the stand-in draws no colors.
package unnamed;

public interface ToggleRowState {
}
