// Stand-in for library code (outside code): the sun.misc.Unsafe instance, read from its theUnsafe field.
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeAccess {
    private UnsafeAccess() {
    }

    public static final Unsafe unsafe = find();

    private static Unsafe find() {
        try {
            java.lang.reflect.Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            return (Unsafe) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
