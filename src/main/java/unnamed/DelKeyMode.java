package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What the Delete (backspace) key sends: DEL sends the DEL character, CONTROL_H sends backspace
 * (Ctrl+H).
 */
public enum DelKeyMode {
    DEL("del"),
    CONTROL_H("ctrl_h");

    public static final List<DelKeyMode> ALL = Collections.unmodifiableList(Arrays.asList(values()));

    public final String id;

    DelKeyMode(String id) {
        this.id = id;
    }
}
