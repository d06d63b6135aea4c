/*
 * Persists two ByteData records and one long through the shared buffer context. read and write
 * handle them in the same order: first record, second record, then the long. Changing the order on
 * one side only would misread every field after it. check requires both records to be present.
 */
package unnamed;

import java.util.Objects;

public final class TimedTaskPair extends ControllerBase {

    public ByteData firstData;
    public ByteData secondData;
    public long savedValue;

    public TimedTaskPair(ArrayBackedBuffer c) {
        super(c);
    }

    @Override
    public void check() {
        ByteData first = this.firstData;
        Objects.requireNonNull(first);
        ByteData second = this.secondData;
        Objects.requireNonNull(second);
    }

    @Override
    public void read() {
        this.firstData = new ByteData(this.context);
        this.firstData.read();
        this.secondData = new ByteData(this.context);
        this.secondData.read();
        this.savedValue = this.context.readLong();
        this.dirty = false;
    }

    @Override
    public void write() {
        beginWrite();
        ByteData first = this.firstData;
        first.write(this.context);
        ByteData second = this.secondData;
        second.write(this.context);
        this.context.writeLong(this.savedValue);
    }
}
