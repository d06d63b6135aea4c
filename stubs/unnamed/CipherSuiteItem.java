// Stand-in for CipherSuiteItem (outside code): okhttp's CipherSuite: a suite by its Java name, with the shared table of known suites.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CipherSuiteItem {
    public static final Map<String, CipherSuiteItem> instances = new LinkedHashMap<>();

    public final String javaName;

    public CipherSuiteItem(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
