// Stand-in for ByteSource (outside code): okio's ByteString: immutable bytes, with their cached UTF-8 text.
package unnamed;

public class ByteSource {
    public final byte[] data;
    public String text;

    public ByteSource(byte[] data) {
        this.data = data;
    }
}
