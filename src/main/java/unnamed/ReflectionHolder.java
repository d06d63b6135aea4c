/*
 * Chooses one ReflectionFactory when the class loads and shares it through the static field, and
 * wraps Java classes in ClassReference objects.
 */
package unnamed;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.ReflectionFactory;

public abstract class ReflectionHolder {
    public static final ReflectionFactory factory;

    static {
        ReflectionFactory reflectionFactory = null;
        try {
            // The full implementation is loaded by name, so this class works without it; any of
            // the caught failures leaves reflectionFactory null.
            reflectionFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException unused) {
        }
        // Falls back to the basic factory when the full reflection implementation is unavailable.
        factory = reflectionFactory == null ? new ReflectionFactory() : reflectionFactory;
    }

    public static ClassReference getOrCreateKotlinClass(Class cls) {
        // A new ClassReference is created on each call; nothing is cached.
        return new ClassReference(cls);
    }
}
