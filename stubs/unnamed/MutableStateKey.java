// Stand-in for Compose runtime's PersistentCompositionLocalMap (outside code): the map of provided composition locals a StateReader reads from; the readers here call no member of it.
package unnamed;

public interface MutableStateKey {
}
