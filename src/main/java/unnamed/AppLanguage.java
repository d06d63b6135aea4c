package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The languages the app can be shown in, by BCP 47 tag; SYSTEM (no tag) follows the device. The
 * tags match res/xml/locales_config.xml.
 */
public enum AppLanguage {
    SYSTEM(""),
    ENGLISH("en");

    public static final List<AppLanguage> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String tag;

    AppLanguage(String tag) {
        this.tag = tag;
    }
}
