// Stand-in for the Compose runtime (outside code): the Composer under one of its renamed names (no fields read, so an interface).
package unnamed;

public interface SlotComposer extends GroupComposer {
    boolean changedBoolean(boolean value);

    boolean changedInt(int value);
}
