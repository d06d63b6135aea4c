package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The TERM value sent when a session asks for a terminal. The id is what the server sees and what
 * the connection preferences store.
 */
public enum TerminalType {
    XTERM_256COLOR("xterm-256color"),
    XTERM("xterm"),
    SCREEN_256COLOR("screen-256color"),
    VT100("vt100");

    public static final List<TerminalType> all = Collections.unmodifiableList(Arrays.asList(values()));
    public static final TerminalType defaultType = XTERM_256COLOR;

    public final String id;
    public final String label;

    TerminalType(String id) {
        this.id = id;
        this.label = id;
    }
}
