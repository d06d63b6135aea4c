// Stand-in for ByteReader (outside code): a library source of bytes.
package unnamed;

public interface ByteReader {
}
