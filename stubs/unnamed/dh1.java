// Stand-in for dh1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class dh1 {
    public Object g0;

    public long h;

    public long N(long p0) {
        return (long) 0;
    }
    /** localBoundingBoxOf: the stand-in has no layout, so an empty rectangle. */
    public yt2 I(dh1 coordinates, boolean clipBounds) {
        return new yt2(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
