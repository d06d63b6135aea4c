package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A special terminal key a shortcut can send. key is its name in the stored configuration. */
public enum SpecialKey {
    ESCAPE("escape"),
    TAB("tab"),
    ENTER("enter"),
    BACKSPACE("backspace"),
    UP("up"),
    DOWN("down"),
    LEFT("left"),
    RIGHT("right"),
    HOME("home"),
    END("end"),
    PAGE_UP("page_up"),
    PAGE_DOWN("page_down"),
    INSERT("insert"),
    DELETE("delete"),
    F1("f1"),
    F2("f2"),
    F3("f3"),
    F4("f4"),
    F5("f5"),
    F6("f6"),
    F7("f7"),
    F8("f8"),
    F9("f9"),
    F10("f10"),
    F11("f11"),
    F12("f12");

    public static final List<SpecialKey> ALL = Collections.unmodifiableList(Arrays.asList(values()));
    /** The special keys by key. */
    public static final Map<String, SpecialKey> LOOKUP = new HashMap<>();

    static {
        for (SpecialKey special : values()) {
            LOOKUP.put(special.key, special);
        }
    }

    public final String key;

    SpecialKey(String key) {
        this.key = key;
    }
}
