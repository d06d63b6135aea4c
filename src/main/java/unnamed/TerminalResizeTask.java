/*
 * A deferred task that passes a column and row count to the terminal while holding the lock on its
 * v field, and does nothing while its n flag is set. Mode 0 calls w on the object returned by o();
 * any other mode calls p. Both pass cols then rows.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class TerminalResizeTask implements Function0 {
    public final byte mode;
    public final int cols;
    public final int rows;
    public final org.connectbot.terminal.a terminal;

    public TerminalResizeTask(org.connectbot.terminal.a terminal, int cols, int rows, byte mode) {
        this.mode = mode;
        this.terminal = terminal;
        this.cols = cols;
        this.rows = rows;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                org.connectbot.terminal.a terminal = this.terminal;
                int cols = this.cols;
                int rows = this.rows;
                synchronized (terminal.v) {
                    // The n check and the call sit under the same lock, so n cannot change between
                    // them from another thread that takes that lock.
                    if (!terminal.n) {
                        terminal.o().w(cols, rows);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                org.connectbot.terminal.a terminal = this.terminal;
                int cols = this.cols;
                int rows = this.rows;
                synchronized (terminal.v) {
                    if (!terminal.n) {
                        terminal.o().p(cols, rows);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
