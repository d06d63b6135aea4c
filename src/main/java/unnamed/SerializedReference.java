/*
 * Base for a serializable reference to a callable. It stores the receiver, owning class, name,
 * signature and a flag, and can resolve the owning class to a class reference.
 */
package unnamed;

import java.io.Serializable;

public abstract class SerializedReference implements ReflectedCallable, Serializable {
    /**
     * Transient, so it is dropped on serialization and is null after deserialization.
     */
    public transient ReflectedCallable cachedServer;
    public final Object handler;
    public final Class maxLineLength;
    public final String message;
    public final String prefix;
    public final boolean selectedIndex;

    public SerializedReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.handler = receiver;
        this.maxLineLength = owner;
        this.message = name;
        this.prefix = signature;
        this.selectedIndex = isTopLevel;
    }

    /**
     * Returns this object itself; the factory field is touched only through getClass, which throws
     * if it is null.
     */
    public ReflectedCallable getDelegate() {
        ReflectionHolder.factory.getClass();
        return this;
    }

    /**
     * With no owner class the result is null. When selectedIndex is true, a new ClassRefImpl is
     * created on each call; otherwise getOrCreateKotlinClass is used.
     */
    public final ReflectedClass getReference() {
        Class clNetfilter = this.maxLineLength;
        if (clNetfilter == null) {
            return null;
        }
        if (this.selectedIndex) {
            ReflectionHolder.factory.getClass();
            return new ClassRefImpl(clNetfilter);
        }
        return ReflectionHolder.getOrCreateKotlinClass(clNetfilter);
    }
}
