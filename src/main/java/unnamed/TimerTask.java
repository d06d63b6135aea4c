/*
 * Persists a single long through the shared buffer context. check has nothing to verify because
 * the only field is primitive, and read clears the dirty flag after loading.
 */
package unnamed;

public final class TimerTask extends ControllerBase {
    public long savedValue;

    public TimerTask(ArrayBackedBuffer c) {
        super(c);
    }

    @Override
    public void reset() {
        this.dirty = false;
    }

    @Override
    public void check() {
    }

    @Override
    public void read() {
        this.savedValue = this.context.readLong();
        this.dirty = false;
    }

    @Override
    public void write() {
        beginWrite();
        this.context.writeLong(this.savedValue);
    }
}
