package unnamed

/**
 * A remote file as it was read: its path, size and modification time in milliseconds (null where
 * the server did not report them). A save or a download goes on only while the file still
 * matches.
 */
data class Session(val path: String, val size: Long?, val mtimeMs: Long?) {
    val modifiedMillis: Long?
        get() = mtimeMs

    /**
     * Throws RemoteChangedException unless [actual] is this file unchanged; with [allowUnknown], a
     * size or time that one side does not know counts as unchanged.
     */
    fun verify(actual: Session, allowUnknown: Boolean) {
        fun same(a: Long?, b: Long?) = a == b || (allowUnknown && (a == null || b == null))
        if (path != actual.path || !same(size, actual.size) || !same(mtimeMs, actual.mtimeMs)) throw RemoteChangedException()
    }

    fun verifySame(actual: Session, allowUnknown: Boolean) = verify(actual, allowUnknown)
}
