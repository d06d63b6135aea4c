// Stand-in for the Compose runtime (outside code): MutableState<Boolean> under one of its renamed names; standin.compose.StateImpl implements it.
package unnamed;

public interface FlagState extends q92 {
}
