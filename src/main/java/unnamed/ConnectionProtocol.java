package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * How a host profile connects: a plain SSH session, or Mosh started over SSH.
 */
public enum ConnectionProtocol {
    SSH,
    MOSH;

    public static final List<ConnectionProtocol> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
}
