package unnamed;

public abstract class InlineImageProtocol {
    /**
     * Holds one shared value, created from this class's fully qualified name string.
     */
    public static final vw1 protocol = xw1.c("org.connectbot.terminal.InlineImageProtocol");
}
