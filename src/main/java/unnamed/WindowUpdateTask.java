/*
 * Sends an HTTP/2 WINDOW_UPDATE for one stream through the session writer when run as a Function0.
 * An IOException during the write closes the whole session, with PROTOCOL_ERROR as both codes and
 * the exception as the cause.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class WindowUpdateTask implements Function0 {
    public final Http2Session connection;
    public final int streamId;
    public final long increment;

    public WindowUpdateTask(Http2Session connection, int streamId, long increment) {
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public final Object invoke() {
        Http2Session connection = this.connection;
        int streamId = this.streamId;
        long increment = this.increment;
        try {
            connection.writer.windowUpdate(streamId, increment);
        } catch (IOException e) {
            StreamErrorCode code = StreamErrorCode.PROTOCOL_ERROR;
            connection.close(code, code, e);
        }
        return Unit.INSTANCE;
    }
}
