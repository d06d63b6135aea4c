package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import website.sung.mangossh.R;

/** The four main screens, in the order of the navigation buttons; each has its button label. */
public enum ScreenMode {
    HOSTS(R.string.nav_hosts),
    AUTHENTICATION(R.string.ui_authentication),
    PORT_FORWARDS(R.string.nav_port_forwards),
    SETTINGS(R.string.nav_settings);

    public static final List<ScreenMode> ALL = Collections.unmodifiableList(Arrays.asList(values()));

    public final int labelRes;

    ScreenMode(int labelRes) {
        this.labelRes = labelRes;
    }
}
