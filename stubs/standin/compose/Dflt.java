// Stand-in for Compose (outside code): the plain default values the alias layer returns where no behaviour is needed.
package standin.compose;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.ConcurrentHashMap;

/** A neutral instance of an alias type: the empty Modifier for modifiers, an object whose members return defaults otherwise. */
public final class Dflt {
    private Dflt() {
    }

    private static final ConcurrentHashMap<Class<?>, Object> CACHE = new ConcurrentHashMap<>();

    public static Object value(Object ignored) {
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T> T of(Class<T> type) {
        if (type.isInstance(ModChain.EMPTY)) {
            return (T) ModChain.EMPTY;
        }
        Object v = CACHE.get(type);
        if (v == null) {
            // made outside the map: making one may initialise a class whose statics ask for another default
            v = make(type);
            if (v != null) {
                Object prev = CACHE.putIfAbsent(type, v);
                if (prev != null) v = prev;
            }
        }
        return (T) v;
    }

    private static Object make(Class<?> type) {
        if (type.isInterface()) {
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, HANDLER);
        }
        try {
            java.lang.reflect.Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private static final InvocationHandler HANDLER = new InvocationHandler() {
        @Override
        public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
            switch (m.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return "Default(" + proxy.getClass().getInterfaces()[0].getSimpleName() + ")";
                default: break;
            }
            if (m.isDefault()) {
                return java.lang.invoke.MethodHandles.privateLookupIn(m.getDeclaringClass(), java.lang.invoke.MethodHandles.lookup())
                        .unreflectSpecial(m, m.getDeclaringClass()).bindTo(proxy).invokeWithArguments(args == null ? new Object[0] : args);
            }
            return primitive(m.getReturnType());
        }
    };

    /** The zero of a primitive type (null for reference types). */
    public static Object primitive(Class<?> t) {
        if (!t.isPrimitive() || t == void.class) return null;
        if (t == boolean.class) return false;
        if (t == char.class) return (char) 0;
        if (t == byte.class) return (byte) 0;
        if (t == short.class) return (short) 0;
        if (t == int.class) return 0;
        if (t == long.class) return 0L;
        if (t == float.class) return 0f;
        return 0d;
    }
}
