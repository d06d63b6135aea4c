/*
 * Reads and writes one extension record as two ByteData fields in a fixed order, name then value.
 * _read parses both from io and _write_Seq writes them back in the same order, so the byte layout
 * round-trips.
 */
package unnamed;

/** One extension of SSH_MSG_EXT_INFO (RFC 8308): its name and value, in its ExtensionSet. */
public final class ExtInfoEntry extends ControllerBase {
    public ByteData name;
    public ByteData value;
    public ExtensionSet parent;
    /**
     * getRoot and setRoot read and replace only this field, never parent, although the constructor
     * sets both.
     */
    public ExtensionSet owner;

    public ExtInfoEntry(ArrayBackedBuffer io, ExtensionSet parent, ExtensionSet owner) {
        super(io);
        this.parent = parent;
        this.owner = owner;
    }

    public ExtensionSet getRoot() {
        return owner;
    }

    public void setRoot(ExtensionSet root) {
        this.owner = root;
    }

    @Override
    public void _read() {
        name = new ByteData(io);
        name._read();
        value = new ByteData(io);
        value._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        name._write(_io);
        value._write(_io);
    }

    @Override
    public void _check() {
        name._check();
        value._check();
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
