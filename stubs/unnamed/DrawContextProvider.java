// Stand-in for DrawContextProvider (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

/**
 * Compose UI's BuildDrawCacheParams: the density (read as getCanvas), size and layout direction a
 * draw cache is built for. Implementers return their own types for these.
 */
public interface DrawContextProvider {
    Object getCanvas();

    long getSize();

    Object getLayoutDirection();
}
