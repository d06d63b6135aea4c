package unnamed;

/** Picks the entry whose key it matches. */
public interface LabelMatcher {
    boolean matches(Object key);
}
