/*
 * Holds a length-prefixed list of extension entries that is read from and written to a byte
 * buffer. read fills count and entries from the buffer. validate checks that the list length
 * equals count and that each entry points back to this set as both owner and parent. write calls
 * ensureValid before writing the count and each entry. Both a full read and a passing validate
 * clear the dirty flag.
 */
package unnamed;

import java.util.ArrayList;

public final class ExtensionSet extends ControllerBase
{
    public long count;
    public ArrayList<ExtInfoEntry> entries;
    /**
     * self always refers to this instance; each entry receives it as its owner, and validate
     * compares against it.
     */
    public final ExtensionSet self = this;
    
    public ExtensionSet(final ArrayBackedBuffer arrayBackedBuffer, final int flags) {
        super(arrayBackedBuffer);
    }
    
    @Override
    public final void validate() {
        final long size = this.entries.size();
        final long count = this.count;
        if (size != count) {
            ErrorReporter.reportCountMismatch(count, this.entries.size(), "extensions");
            return;
        }
        int n = 0;
        while (true) {
            while (n < this.entries.size()) {
                final ExtensionSet owner = this.entries.get(n).owner;
                final ArrayList<ExtInfoEntry> entries = this.entries;
                final ExtensionSet self = this.self;
                if (owner != self) {
                    ErrorReporter.reportOwnerMismatch(self, entries.get(n).owner, "extensions");
                    return;
                }
                if (entries.get(n).parent != this) {
                    ErrorReporter.reportOwnerMismatch(this, this.entries.get(n).parent, "extensions");
                    return;
                }
                ++n;
            }
            this.dirty = false;
            return;
        }
    }
    
    @Override
    public final void release() {
        for (int i = 0; i < this.entries.size(); ++i) {
            this.entries.get(i).release();
        }
    }
    
    @Override
    public final void read() {
        this.count = this.buffer.readLong();
        // Each entry needs at least 8 bytes, so a larger count cannot fit in the remaining data
        if (this.count <= (this.buffer.size() - ((ArrayBackedBuffer)this.buffer).byteBuffer.position()) / 8L) {
            this.entries = new ArrayList<ExtInfoEntry>();
            for (int j = 0; j < this.count; ++j) {
                // The entry is appended in finally, so one whose read throws stays in the list
                // while the exception propagates.
                final ExtInfoEntry extInfoEntry = new ExtInfoEntry(this.buffer, this, this.self);
                try {
                    extInfoEntry.read();
                }
                finally {
                    this.entries.add(extInfoEntry);
                }
            }
            this.dirty = false;
            return;
        }
        // Reached when count exceeds the remaining bytes divided by 8, using integer division;
        // with 40 bytes left, a count of 6 is rejected because only 5 fit, and entries is left as
        // it was.
        ErrorReporter.reportInvalidLength(this.count, this.buffer, "/seq/0");
    }
    
    @Override
    public final void write() {
        this.ensureValid();
        this.buffer.writeLong(this.count);
        for (int i = 0; i < this.entries.size(); ++i) {
            this.entries.get(i).writeTo(this.buffer);
        }
    }
}
