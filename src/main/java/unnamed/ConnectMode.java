package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * How the host name of a profile is resolved.
 */
public enum ConnectMode {
    AUTOMATIC;

    /** The modes in declaration order, as the host editor offers them. */
    public static final List<ConnectMode> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
}
