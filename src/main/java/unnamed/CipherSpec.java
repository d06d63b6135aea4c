package unnamed;

import org.connectbot.terminal.TerminalSnapshot;

/** The terminal content a selection works on: the snapshot, its scroll offset and whether select-all is allowed. */
public final class CipherSpec {
    public final TerminalSnapshot buffer;
    public final int scrollOffset;
    public final boolean canSelectAll;

    public CipherSpec(TerminalSnapshot buffer, int scrollOffset, boolean canSelectAll) {
        this.buffer = buffer;
        this.scrollOffset = scrollOffset;
        this.canSelectAll = canSelectAll;
    }
}
