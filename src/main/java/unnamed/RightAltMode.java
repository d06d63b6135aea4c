package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What the right Alt key does in the terminal: ALT_GR keeps it for typing characters, META sends
 * it as the Meta (Alt) modifier.
 */
public enum RightAltMode {
    ALT_GR("altgr"),
    META("meta");

    public static final List<RightAltMode> ALL = Collections.unmodifiableList(Arrays.asList(values()));

    public final String id;

    RightAltMode(String id) {
        this.id = id;
    }
}
