// Stand-in for the R8-merged static holder Closeables of kotlin.io calls: each member hands on to kotlin.io.CloseableKt.
package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
