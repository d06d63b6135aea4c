package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * How a host profile connects: a plain SSH session, or Mosh started over SSH.
 */
public enum ConnectionProtocol {
    SSH("SSH"),
    MOSH("Mosh");

    /** The name the host editor shows for this protocol. */
    public final String label;

    public static final List<ConnectionProtocol> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    ConnectionProtocol(String label) {
        this.label = label;
    }
}
