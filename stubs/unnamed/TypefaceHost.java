// Stand-in for TypefaceHost (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class TypefaceHost {
    public FontResolver fontResolver;

    public TypefaceTracker resolvedTypefaces;
}
