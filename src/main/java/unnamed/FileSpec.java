package unnamed;

/** A message about a file, shown with a dismiss action: text is a ConnectionFailure or any value shown as its string. */
public final class FileSpec {
    public final Object text;

    public FileSpec(Object text) {
        this.text = text;
    }
}
