// Stand-in for Compose runtime (outside code): an opaque group key made from a fixed code (the composer's reserved keys such as 1000).
package unnamed;

public final class CodeKey {
    public final int code;

    public CodeKey(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CodeKey && ((CodeKey) o).code == code;
    }

    @Override
    public int hashCode() {
        return code;
    }
}
