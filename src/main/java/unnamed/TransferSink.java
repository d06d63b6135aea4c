package unnamed;

/** Where an open channel's pump delivers what the channel carries. */
public interface TransferSink {
}
