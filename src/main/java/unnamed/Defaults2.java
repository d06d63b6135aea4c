package unnamed;

/**
 * Holds one shared MutationQueue, created once at class initialization, as DEFAULT_CODEC.
 */
public abstract class Defaults2 {
    public static final MutationQueue DEFAULT_CODEC = new MutationQueue();
}
