package unnamed

/** Thrown when the embedded node has open sessions or waiters, so it can't be restarted or logged out. */
class AlreadyRunningException : Exception()
