package unnamed;

/** The dispatcher a ClosableSink holds; its callers read nothing from it. */
public interface EditorSession {
}
