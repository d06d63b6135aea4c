// Stand-in for pl1 (outside code): the embedded SSH library's error for a fixed-bytes field that read other bytes (Kaitai's ValidationNotEqualError), raised as its decode error.
package unnamed;

import java.util.Arrays;

public final class pl1 extends BufferDecodeException {
    public pl1(byte[] expected, byte[] actual, ArrayBackedBuffer reader, String path) {
        super(actual.length, reader, path + " (expected " + Arrays.toString(expected) + ", read " + Arrays.toString(actual) + ")", 0);
    }
}
