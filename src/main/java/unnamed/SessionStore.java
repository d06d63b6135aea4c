package unnamed;

import android.content.Context;

/**
 * The session store handed to StreamRepository. No caller reads a member of it yet; it holds the
 * application context for the session state the repository keeps across restarts.
 */
public final class SessionStore {
    public final Context context;

    public SessionStore(Context context) {
        this.context = context.getApplicationContext();
    }
}
