package unnamed;

/** Where a FileSession writes to. */
public interface SessionTarget {
}
