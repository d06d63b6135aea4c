// Stand-in for the Compose runtime (outside code): State / MutableState under one of its renamed names; standin.compose.StateImpl implements it.
package unnamed;

public interface ValueState extends q92 {
}
