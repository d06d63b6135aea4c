/*
 * Registers a fresh TransferController on the algorithms under their lock, closing it at once if
 * they were already cancelled, then prepares the owner, connects through its session factory and
 * hands the result on, with use closing the controller at the end.
 */
package unnamed

class SessionHandlerTask(
    private val algorithms: HostKeyAlgorithms,
    private val owner: KexOwner,
    private val name: String,
) {
    suspend fun run() {
        TransferController().use { x ->
            synchronized(algorithms.lock) {
                algorithms.controller = x
                if (algorithms.cancelled) x.close()
            }
            owner.prepare(algorithms)
            val factory = owner.sessionFactory as SessionFactory
            val s = algorithms.target
            val h = factory.connect(s, x)
            owner.handle(name, algorithms, h)
        }
    }
}
