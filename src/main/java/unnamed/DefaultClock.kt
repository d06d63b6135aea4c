package unnamed

/** Wall-clock time in milliseconds. */
object DefaultClock : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
