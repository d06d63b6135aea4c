package unnamed;

/** A reference to a resource that the release task frees. */
public interface ResourceRef {
}
