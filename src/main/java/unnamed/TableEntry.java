package unnamed;

/** An entry of a connection's channel table: a pending open or an open channel of some kind. */
public interface TableEntry {
    ChannelType getType();

    default ChannelType type() {
        return getType();
    }

    default boolean isOpen() {
        return true;
    }
}
