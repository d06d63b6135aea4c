package unnamed;

import java.net.URI;

/** Checks on the links the app opens. */
public final class UrlChecks {
    private UrlChecks() {
    }

    /** The URI's port, or its scheme's default when it names none: 443 for https, 80 for http, else -1. */
    public static int effectivePort(URI uri) {
        if (uri.getPort() != -1) {
            return uri.getPort();
        }
        String scheme = uri.getScheme();
        return "https".equalsIgnoreCase(scheme) ? 443 : "http".equalsIgnoreCase(scheme) ? 80 : -1;
    }
}
