package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The tmux workspace a session starts in: none, a new one, an existing one, or either.
 */
public enum TmuxMode {
    DISABLED,
    CREATE,
    ATTACH,
    CREATE_OR_ATTACH;

    public static final List<TmuxMode> ALL = Collections.unmodifiableList(Arrays.asList(values()));
}
