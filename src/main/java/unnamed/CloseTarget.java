package unnamed;

/**
 * Something that can be told to close; CloseSignal answers by offering one signal on its channel.
 */
public interface CloseTarget {
    void close();
}
