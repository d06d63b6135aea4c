/*
 * Holds a forwarded-tcpip payload as two ByteData values, each followed by a long. Both methods
 * read and write them in that order on the shared stream. onSave only requires both ByteData
 * values to be set.
 */
package unnamed;

/**
 * State of a "forwarded-tcpip" channel open request.
 */
public final class ForwardedTcpipState extends ControllerBase {
    public ByteData first;
    public long firstOffset;
    public ByteData second;
    public long secondOffset;

    @Override
    public void reset() {
        pending = false;
    }

    @Override
    public void onSave() {
        // One exception instance is built up front and thrown for whichever value is missing.
        NullPointerException A = new NullPointerException();
        if (null == first)
            throw A;
        if (null == second)
            throw A;
    }

    @Override
    public void onRestore() {
        first = new ByteData(stream);
        first.onRestore();
        firstOffset = stream.readLong();
        second = new ByteData(stream);
        second.onRestore();
        secondOffset = stream.readLong();
        pending = false;
    }

    @Override
    public void onWrite() {
        writeHeader();
        first.onWrite(stream);
        stream.writeLong(firstOffset);
        second.onWrite(stream);
        stream.writeLong(secondOffset);
    }

    public ForwardedTcpipState(ArrayBackedBuffer ctx) {
        super(ctx);
    }
}
