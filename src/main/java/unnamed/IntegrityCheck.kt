package unnamed

/**
 * Checks that a remote file is the one an operation means. SFTP version 3 has no file ids, so a
 * file is known by its type, size, time, owner and mode, read through the open handle and through
 * the path.
 */
object IntegrityCheck {
    private fun same(a: Any?, b: Any?, lenient: Boolean) = a == b || (lenient && (a == null || b == null))

    /**
     * Throws RemoteChangedException unless [opened] (the handle's attributes) and [current] (the
     * path's) are both the regular file [expected] at [path]: same size, time and owner. With
     * [lenient] (a server without POSIX attributes), what one side does not report is not compared.
     */
    @JvmStatic
    fun verifyAttributes(path: String, expected: ExistenceResult?, opened: ExistenceResult, current: ExistenceResult, lenient: Boolean) {
        for (attrs in listOf(opened, current)) {
            if (attrs.permissions != null && !attrs.isRegularFile()) throw RetryableIOException(FailureKind.NOT_A_FILE)
        }
        val reference = expected ?: current
        for (attrs in listOf(opened, current)) {
            if (!same(reference.size, attrs.size, lenient) || !same(reference.mtime, attrs.mtime, lenient) ||
                !same(reference.uid, attrs.uid, lenient) || !same(reference.gid, attrs.gid, lenient)
            ) {
                throw RemoteChangedException()
            }
        }
    }

    @JvmStatic
    fun validateUnchanged(path: String, expected: ExistenceResult?, opened: ExistenceResult, current: ExistenceResult, lenient: Boolean) =
        verifyAttributes(path, expected, opened, current, lenient)

    /** Throws RemoteChangedException unless all [attributes] report the same size, owner and mode. */
    @JvmStatic
    fun verifyConsistent(vararg attributes: ExistenceResult) {
        val first = attributes.first()
        for (attrs in attributes) {
            if (attrs.size != first.size || attrs.uid != first.uid || attrs.gid != first.gid || attrs.permissions != first.permissions) {
                throw RemoteChangedException()
            }
        }
    }

    /** Throws AttributeMismatchException unless the server reported the owner and mode of a regular file. */
    @JvmStatic
    fun validate(attributes: ExistenceResult) {
        if (!attributes.isRegularFile() || attributes.uid == null || attributes.gid == null) throw AttributeMismatchException()
    }
}

typealias AttributeChecks = IntegrityCheck

/** Whether the server reported every attribute: size, owner, mode and times. */
fun ExistenceResult.hasAllAttributes(): Boolean =
    size != null && uid != null && gid != null && permissions != null && mtime != null
