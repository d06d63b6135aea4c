// Stand-in for Compose runtime (outside code): MutableState under another renamed name; the stand-in state (standin.compose.StateImpl) implements it.
package unnamed;

public interface MutableStateRef extends androidx.compose.runtime.MutableState<Object> {
}
