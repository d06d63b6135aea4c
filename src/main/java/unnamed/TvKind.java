package unnamed;

/** The device kind of a TV: the device has the leanback feature. */
public final class TvKind {
    public static final TvKind VALUE = new TvKind();

    private TvKind() {
    }

    @Override
    public String toString() {
        return "Tv";
    }
}
