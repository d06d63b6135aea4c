package unnamed;

/** An open channel the table holds as itself: its local number, largest packet and pump. */
public interface SessionHandle extends TableEntry {
    int getChannelNumber();

    Integer getMaxPacket();

    /** Moves the channel's data to [sink] until the channel ends. */
    Object start(TransferSink sink);
}
