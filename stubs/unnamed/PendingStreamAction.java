// Stand-in for PendingStreamAction (outside code): an okhttp HTTP/2 internal under a renamed name; an action kept to run on a stream later.
package unnamed;

import okhttp3.internal.http2.Http2Stream;

public abstract class PendingStreamAction {
    /** Runs the action on the stream; closing a stream may fail with an IOException. */
    public abstract void apply(Http2Stream stream) throws java.io.IOException;
}
