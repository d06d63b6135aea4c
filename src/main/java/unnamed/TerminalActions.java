package unnamed;

/** What a terminal's accessibility actions act on: the clipboard a line is copied to. */
public interface TerminalActions {
    void setText(String text);
}
