// Stand-in for BlobType (outside code): an R8-merged library singleton whose role is picked by its code byte; no caller reads more than the instance.
package unnamed;

public final class BlobType {
    public final byte code;

    public BlobType(byte code) {
        this.code = code;
    }
}
