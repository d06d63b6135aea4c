package unnamed

/**
 * A listener the session channel [owner] keeps; [kind] picks what it listens for. Nothing in the
 * build calls it yet, so it only holds the two.
 */
class EventListener(val owner: Any?, val kind: Int)
