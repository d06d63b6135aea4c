package unnamed;

/** The buffer a FileSession is created with. */
public final class SessionBuffer {
}
