// Stand-in for the Compose runtime (outside code): schedules one recomposition of every root on the main looper after a state change.
package standin.compose;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Keeps the live compositions; a changed state posts one pass over all of them to the main looper. */
public final class Recomposer {
    private Recomposer() {
    }

    /** Consecutive passes that a write made during composition may trigger before the loop is cut. */
    static final int MAX_SELF_PASSES = 50;

    private static final ArrayList<Composition> ROOTS = new ArrayList<>();
    private static boolean scheduled;
    private static boolean passRunning;
    private static boolean writtenDuringPass;
    private static int selfPasses;
    private static Handler handler;
    private static final Runnable PASS = Recomposer::recompose;

    static synchronized void register(Composition c) {
        ROOTS.add(c);
    }

    static synchronized void unregister(Composition c) {
        ROOTS.remove(c);
    }

    public static synchronized List<Composition> roots() {
        return new ArrayList<>(ROOTS);
    }

    /** A state changed: recompose on the main looper (once, however many writes come before the pass). */
    public static void invalidate() {
        synchronized (Recomposer.class) {
            if (passRunning && Looper.myLooper() == Looper.getMainLooper()) {
                writtenDuringPass = true;
            }
            if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
                handler = new Handler(Looper.getMainLooper());
            }
            // a pass dropped with the looper's queue (the host resets it between tests) never runs: post again
            if (scheduled && handler.hasCallbacks(PASS)) {
                return;
            }
            scheduled = true;
        }
        handler.post(PASS);
    }

    static void recompose() {
        List<Composition> roots;
        synchronized (Recomposer.class) {
            scheduled = false;
            roots = new ArrayList<>(ROOTS);
            passRunning = true;
            writtenDuringPass = false;
        }
        try {
            for (Composition c : roots) {
                if (!c.isDisposed() && c.isLive()) {
                    c.compose();
                }
            }
        } finally {
            synchronized (Recomposer.class) {
                passRunning = false;
                if (writtenDuringPass) {
                    selfPasses++;
                    if (selfPasses > MAX_SELF_PASSES && scheduled) {
                        // A composition that writes state on every pass would loop; stop here.
                        handler.removeCallbacksAndMessages(null);
                        scheduled = false;
                        selfPasses = 0;
                    }
                } else {
                    selfPasses = 0;
                }
            }
        }
    }
}
