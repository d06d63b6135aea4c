// Stand-in for kotlinx.coroutines (outside code): the CoroutineStart values the builders compare against.
package unnamed;

import kotlinx.coroutines.CoroutineStart;

public final class StartMode {
    private StartMode() {
    }

    public static final CoroutineStart DEFAULT = CoroutineStart.DEFAULT;
    public static final CoroutineStart LAZY = CoroutineStart.LAZY;

    public static final CoroutineStart UNDISPATCHED = CoroutineStart.UNDISPATCHED;
}
