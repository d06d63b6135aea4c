package unnamed;

import android.content.Context;

/** Starts what ContentLambda's launch branch asks for. */
public final class ConnectionLauncher {
    private ConnectionLauncher() {
    }

    /**
     * Runs [action]; the store, trust flag, fingerprint, offsets and options are not read here (the
     * launcher's own body was not recovered).
     */
    public static void launch(DualStore store, Context context, boolean trusted, String fingerprint, Deadline offsets, Object options,
            ConnectionAction action) {
        action.invoke();
    }
}
