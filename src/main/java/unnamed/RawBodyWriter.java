/*
 * An OutgoingBody that writes the wrapped buffer's content into a sink. All four kind branches run
 * the same steps, so kind has no effect. The content length goes to the superclass, and the
 * content type is only stored.
 */
package unnamed;

public final class RawBodyWriter extends OutgoingBody {
    public final ContentType contentType;
    public final ArrayBackedBuffer body;
    public final byte kind;

    public RawBodyWriter(long contentLength, ContentType contentType, ArrayBackedBuffer body, byte kind) {
        super(contentLength);
        this.kind = kind;
        this.contentType = contentType;
        this.body = body;
    }

    @Override
    public final void writeTo(ArrayBackedBuffer sink) {
        byte kind = this.kind;
        ArrayBackedBuffer body = this.body;
        switch (kind) {
            case 0:
                sink.write(body.content());
                // When the sink is not complete, the gap between its size and its byte buffer's
                // position is passed to checkRemaining against 0, labelled raw(body). Example:
                // size 10 and position 7 pass 3.
                if (!sink.isComplete()) {
                    WriteChecks.checkRemaining(0, sink.size() - ((ArrayBackedBuffer) sink).byteBuffer.position(), "raw(body)");
                }
                return;
            case 1:
                sink.write(body.content());
                if (!sink.isComplete()) {
                    WriteChecks.checkRemaining(0, sink.size() - ((ArrayBackedBuffer) sink).byteBuffer.position(), "raw(body)");
                }
                return;
            case 2:
                sink.write(body.content());
                if (!sink.isComplete()) {
                    WriteChecks.checkRemaining(0, sink.size() - ((ArrayBackedBuffer) sink).byteBuffer.position(), "raw(body)");
                }
                return;
            default:
                sink.write(body.content());
                if (!sink.isComplete()) {
                    WriteChecks.checkRemaining(0, sink.size() - ((ArrayBackedBuffer) sink).byteBuffer.position(), "raw(body)");
                }
                return;
        }
    }
}
