// Stand-in for FloatReader (outside code): a library source that reads and writes floats.
package unnamed;

public interface FloatReader {
}
