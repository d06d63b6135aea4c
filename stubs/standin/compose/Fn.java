// Stand-in for the Compose runtime (outside code): calls a function object of any arity.
package standin.compose;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** Calls the lambdas the compiled UI code hands over (kotlin FunctionN, or a class with one N-ary method). */
public final class Fn {
    private Fn() {
    }

    public static Object call(Object fn, Object... args) {
        if (fn == null) {
            return null;
        }
        switch (args.length) {
            case 0:
                if (fn instanceof Function0) return ((Function0<?>) fn).invoke();
                if (fn instanceof Runnable) { ((Runnable) fn).run(); return kotlin.Unit.INSTANCE; }
                break;
            case 1:
                if (fn instanceof Function1) return ((Function1<Object, ?>) fn).invoke(args[0]);
                break;
            case 2:
                if (fn instanceof Function2) return ((Function2<Object, Object, ?>) fn).invoke(args[0], args[1]);
                break;
            case 3:
                if (fn instanceof Function3) return ((Function3<Object, Object, Object, ?>) fn).invoke(args[0], args[1], args[2]);
                break;
            case 4:
                if (fn instanceof Function4) return ((Function4<Object, Object, Object, Object, ?>) fn).invoke(args[0], args[1], args[2], args[3]);
                break;
            default:
                break;
        }
        Method m = find(fn.getClass(), args.length);
        if (m == null) {
            throw new IllegalArgumentException(fn.getClass().getName() + " takes no " + args.length + " arguments");
        }
        try {
            return m.invoke(fn, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof Error) throw (Error) t;
            throw new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when fn can be called with n arguments. */
    public static boolean takes(Object fn, int n) {
        if (fn == null) return false;
        switch (n) {
            case 0: if (fn instanceof Function0) return true; break;
            case 1: if (fn instanceof Function1) return true; break;
            case 2: if (fn instanceof Function2) return true; break;
            case 3: if (fn instanceof Function3) return true; break;
            case 4: if (fn instanceof Function4) return true; break;
            default: break;
        }
        return find(fn.getClass(), n) != null;
    }

    /** The single public N-ary method an interface of the class declares (the lambda's entry point). */
    private static Method find(Class<?> c, int n) {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Class<?> i : k.getInterfaces()) {
                Method found = null;
                for (Method m : i.getMethods()) {
                    if (m.getParameterCount() == n && !Modifier.isStatic(m.getModifiers()) && m.getDeclaringClass() != Object.class) {
                        if (found != null) { found = null; break; }
                        found = m;
                    }
                }
                if (found != null) {
                    found.setAccessible(true);
                    return found;
                }
            }
        }
        return null;
    }
}
