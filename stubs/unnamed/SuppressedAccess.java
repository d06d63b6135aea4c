// Stand-in for kotlin (outside code): the reflected Throwable.getSuppressed used on old platforms (null when it is missing).
package unnamed;

import java.lang.reflect.Method;

public final class SuppressedAccess {
    private SuppressedAccess() {
    }

    public static final Method getSuppressedMethod = find();

    private static Method find() {
        try {
            return Throwable.class.getMethod("getSuppressed");
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
