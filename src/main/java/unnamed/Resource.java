package unnamed;

/** A resource closed after its channel. */
public interface Resource {
    void close();
}
