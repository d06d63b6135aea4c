package unnamed;

public interface ClassProvider {
    /**
     * The single method; implementers return a Class from it.
     */
    public abstract Class type();
}
