// Stand-in for an obfuscated static holder of slf4j calls: each member hands on to the library.
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class xw1 {
    private xw1() {
    }

    public static Logger b(Class<?> type) {
        return LoggerFactory.getLogger(type);
    }

    public static Logger c(String name) {
        return LoggerFactory.getLogger(name);
    }
}
