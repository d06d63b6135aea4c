/*
 * Closes an HTTP/2 stream with the REFUSED_STREAM error code and no accompanying exception; an
 * IOException from the close passes to the caller.
 */
package unnamed;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Stream;

public final class RefusedStreamResetAction extends PendingStreamAction {
    @Override // unnamed.PendingStreamAction
    public final void apply(Http2Stream http2Stream) throws java.io.IOException {
        http2Stream.close(ErrorCode.REFUSED_STREAM, null);
    }
}
