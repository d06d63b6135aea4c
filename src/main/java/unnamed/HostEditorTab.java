package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The tabs of the host editor, in display order (the order getTabTitle's titles follow).
 */
public enum HostEditorTab {
    MAIN,
    CONNECTION,
    JUMPS,
    STARTUP,
    SECURITY,
    ADVANCED;

    public static final List<HostEditorTab> entriesList = Collections.unmodifiableList(Arrays.asList(values()));
}
