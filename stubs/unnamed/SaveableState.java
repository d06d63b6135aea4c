// Stand-in for the Compose runtime (outside code): CompositionLocalMap under one of its renamed names; standin.compose.LocalMap is the runtime object.
package unnamed;

public abstract class SaveableState implements mk2, LocalsMap, LocalValues {
}
