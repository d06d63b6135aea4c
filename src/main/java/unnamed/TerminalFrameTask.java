package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.connectbot.terminal.TerminalSnapshot;

/**
 * Kind 5: on the next frame, shows the terminal's latest snapshot on the screen and tells the
 * screen's snapshot listener (old snapshot, new snapshot) when it changed.
 */
public final class TerminalFrameTask implements Function1 {
    public final TerminalScreen screen;
    public final org.connectbot.terminal.a terminal;
    public final byte kind;

    public TerminalFrameTask(TerminalScreen screen, org.connectbot.terminal.a terminal, byte kind) {
        this.screen = screen;
        this.terminal = terminal;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object frameTimeNanos) {
        TerminalSnapshot previous = this.screen.getBuffer();
        TerminalSnapshot current = this.terminal.F.f.getValue();
        if (current != null && current != previous) {
            this.screen.bufferState.setValue(current);
            Function2 listener = this.screen.snapshotListener;
            if (listener != null) {
                listener.invoke(previous, current);
            }
        }
        return Unit.INSTANCE;
    }
}
