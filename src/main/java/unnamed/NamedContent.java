/*
 * Immutable pair of a path string and its ExistenceResult, both set once by the constructor.
 */
package unnamed;

// Path name and associated ExistenceResult
public final class NamedContent {
    public final String path;
    public final ExistenceResult content;

    public NamedContent(String path, ExistenceResult content) {
        this.path = path;
        this.content = content;
    }
}
