package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The order of the host list: the user's own order, by label, most recently used first, or most
 * used first. The host-list preferences store the constant's name.
 */
public enum HostSortMode implements SortMode {
    MANUAL,
    LABEL,
    RECENT,
    MOST_USED;

    public static final List<HostSortMode> all = Collections.unmodifiableList(Arrays.asList(values()));
}
