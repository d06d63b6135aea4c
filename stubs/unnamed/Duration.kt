// Stand-in for Duration (outside code): Compose UI's Velocity (x and y in pixels per second), as the fling steps pass it.
package unnamed

class Duration(val x: Float, val y: Float) {
    operator fun minus(other: Duration): Duration = Duration(x - other.x, y - other.y)

    override fun equals(other: Any?): Boolean = other is Duration && other.x == x && other.y == y

    override fun hashCode(): Int = 31 * x.hashCode() + y.hashCode()

    override fun toString(): String = "Velocity($x, $y)"

    companion object {
        @JvmField val Zero = Duration(0f, 0f)
    }
}
