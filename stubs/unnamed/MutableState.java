// Stand-in for the Compose runtime (outside code): MutableState under a renamed name in the UI code's own package; standin.compose.StateImpl implements it.
package unnamed;

public interface MutableState extends StateValue {
}
