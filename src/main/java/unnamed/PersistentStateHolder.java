/*
 * Persists a StreamState together with a short count and a long timestamp through the shared
 * context buffer. load builds a fresh StreamState and reads the stream, the short and the long in
 * the same order save writes them after its header, then clears the dirty flag; apply passes
 * straight through to the stream.
 */
package unnamed;

public final class PersistentStateHolder extends ControllerBase
{
    public StreamState stream;
    public short count;
    public long timestamp;

    @Override
    public final void markClean() {
        this.dirty = false;
    }

    @Override
    public final void apply() {
        this.stream.apply();
    }

    @Override
    public final void load() {
        (this.stream = new StreamState(this.context)).load();
        this.count = (short) this.context.readShort();
        this.timestamp = this.context.readLong();
        this.dirty = false;
    }

    @Override
    public final void save() {
        this.writeHeader();
        this.stream.save(this.context);
        this.context.writeShort(this.count);
        this.context.writeLong(this.timestamp);
    }

    public PersistentStateHolder(final ArrayBackedBuffer componentContext) {
        super(componentContext);
    }
}
