// Stand-in for the embedded SSH library's SSH "string" struct under the name most files use.
package unnamed;

/**
 * Stand-in for the embedded SSH library's SSH "string" struct under the name most files use.
 */
public class ByteData extends KeyTypeField {
    public ByteData(ArrayBackedBuffer io) {
        super(io, (byte) 1);
    }

    public static ByteData wrap(byte[] bytes) {
        ByteData data = new ByteData(null);
        data.bytes = bytes;
        data._check();
        return data;
    }

    public void finish() {
        _check();
    }
}
