// Stand-in for EventSource (outside code): Compose's InteractionSource under a renamed name, as pointer-input elements hold it as a key.
package unnamed;

public interface EventSource {
}
