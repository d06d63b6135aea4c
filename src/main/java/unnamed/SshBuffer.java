package unnamed;

/** One field of an SSH message in wire format: its payload bytes (the length prefix removed). */
public final class SshBuffer {
    public final byte[] payload;

    public SshBuffer(byte[] payload) {
        this.payload = payload;
    }
}
