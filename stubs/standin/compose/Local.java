// Stand-in for the Compose runtime (outside code): a composition local, read through the composer, with a default.
package standin.compose;

/** A CompositionLocal: a key whose value comes from the nearest provider above the reader, else the default. */
public class Local implements LocalRef {
    private final Object defaultFactory;
    private Object defaultValue;
    private boolean computed;
    private final String name;

    /** defaultFactory is a function of no arguments, called once when no provider is found. */
    public Local(Object defaultFactory) {
        this(null, defaultFactory);
    }

    public Local(String name, Object defaultFactory) {
        this.name = name;
        this.defaultFactory = defaultFactory;
    }

    public Object defaultValue() {
        if (!computed) {
            if (defaultFactory == null) {
                throw new IllegalStateException("CompositionLocal " + (name != null ? name : "") + " not present");
            }
            defaultValue = Fn.call(defaultFactory);
            computed = true;
        }
        return defaultValue;
    }

    @Override
    public Local local() {
        return this;
    }

    /** The local a key object stands for (a Local, or an object carrying one). */
    public static Local of(Object key) {
        return ((LocalRef) key).local();
    }

    public Provided provides(Object value) {
        return new Provided(this, value);
    }

    public Provided providesDefault(Object value) {
        return new Provided(this, value);
    }

    @Override
    public String toString() {
        return name != null ? name : super.toString();
    }

    /** A value given to a local by CompositionLocalProvider. */
    public static class Provided {
        public final Local local;
        public final Object value;

        public Provided(Local local, Object value) {
            this.local = local;
            this.value = value;
        }
    }
}
