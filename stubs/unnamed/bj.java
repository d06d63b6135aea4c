// Stand-in for an obfuscated static holder of androidx.core calls: each member hands on to the library.
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

public final class bj {
    private bj() {
    }

    public static Executor n(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}
