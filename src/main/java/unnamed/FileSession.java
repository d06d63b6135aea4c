/*
 * Mutable session state: source, target, its own buffer, offset from 0, and a closed flag.
 */
package unnamed;

public final class FileSession {
    public SessionSource source;
    public final SessionBuffer buffer = new SessionBuffer();
    public SessionTarget target;
    public long offset = 0L;
    public boolean closed = false;
}
