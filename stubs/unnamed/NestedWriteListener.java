// Stand-in for the embedded SSH library's write-back handlers of Kaitai substreams (R8 merged them into one
// class with a kind byte):
package unnamed;

import io.kaitai.struct.KaitaiStream;

/**
 * Stand-in for the embedded SSH library's write-back handlers of Kaitai substreams (R8 merged
 * them into one class with a kind byte): once the parent stream is finished, the child's bytes
 * are written at the position the child was attached at.
 */
public final class NestedWriteListener extends KaitaiStream.WriteBackHandler {
    private final KaitaiStream child;

    public NestedWriteListener(Object owner, long pos, Object parent, KaitaiStream child, byte kind) {
        super(pos);
        this.child = child;
    }

    /** The same handler as CodecReader names its arguments: the position, the owning struct, the child. */
    public NestedWriteListener(long pos, Object owner, KaitaiStream child, byte kind) {
        this(owner, pos, owner, child, kind);
    }

    @Override
    protected void write(KaitaiStream parent) {
        parent.writeBytes(child.toByteArray());
    }
}
