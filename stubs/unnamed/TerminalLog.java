// Stand-in for TerminalLog (outside code): the static holder of the log channel the terminal code reads (and does not write to here).
package unnamed;

public final class TerminalLog {
    public static final LogChannel channel = new LogChannel();

    private TerminalLog() {
    }
}
