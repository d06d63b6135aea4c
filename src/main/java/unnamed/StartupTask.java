/*
 * Persists one ByteData record through the shared buffer context. read builds and reads a fresh
 * record, then clears the dirty flag. write calls beginWrite before serializing. check throws if
 * the record is still null.
 */
package unnamed;

import java.util.Objects;

public final class StartupTask extends ControllerBase {

    public ByteData loader;

    public StartupTask(ArrayBackedBuffer c) {
        super(c);
    }

    @Override
    public void reset() {
        this.dirty = false;
    }

    @Override
    public void check() {
        ByteData data = this.loader;
        Objects.requireNonNull(data);
    }

    @Override
    public void read() {
        this.loader = new ByteData(this.context);
        this.loader.read();
        this.dirty = false;
    }

    @Override
    public void write() {
        beginWrite();
        ByteData data = this.loader;
        data.write(this.context);
    }
}
