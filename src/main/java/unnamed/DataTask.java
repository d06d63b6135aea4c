/*
 * Persists a single ByteData record in the shared buffer context. Both write and check need a
 * record, which read builds from the context before clearing the dirty flag.
 */
package unnamed;

import java.util.Objects;

public final class DataTask extends ControllerBase {
    public ByteData data;

    public DataTask(ArrayBackedBuffer c) {
        super(c);
    }

    @Override
    public void reset() {
        this.dirty = false;
    }

    @Override
    public void check() {
        ByteData current = this.data;
        Objects.requireNonNull(current);
    }

    @Override
    public void read() {
        this.data = new ByteData(this.context);
        this.data.read();
        this.dirty = false;
    }

    @Override
    public void write() {
        // beginWrite runs first; then the record serializes itself into the same context it was
        // read from.
        beginWrite();
        ByteData current = this.data;
        current.write(this.context);
    }
}
