/*
 * Runnable whose behaviour depends on the constructor used. The no-argument form loads emoji data
 * inside a trace section. The other two constructors ignore their arguments and produce a task
 * whose run does nothing.
 */
package unnamed;

import android.os.Trace;

import org.connectbot.terminal.TerminalHost;

public final class EmojiInitTask implements Runnable {
    public final byte variant;

    public EmojiInitTask() {
        this.variant = (byte) 0;
    }

    private final void placeholderOne() {
    }

    private final void placeholderTwo() {
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                try {
                    int i = TraceSupport.level;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiLoader.isConfigured()) {
                        EmojiLoader.get().load();
                        break;
                    }
                } finally {
                    int i2 = TraceSupport.level;
                    // Placed in finally so the trace section closes even when loading throws or
                    // the configured branch breaks out early.
                    Trace.endSection();
                }
                break;
            default:
                break;
        }
    }

    public EmojiInitTask(TerminalHost host, TerminalHost other) {
        this.variant = (byte) 1;
    }

    public EmojiInitTask(TerminalHost host, TerminalHost other, SessionOptions options) {
        this.variant = (byte) 2;
    }
}
