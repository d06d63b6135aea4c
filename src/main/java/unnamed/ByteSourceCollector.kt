/*
 * Drains an unfinished byte source into a fresh ByteSink, and every kind value ends up running the
 * kind 0 path.
 */
package unnamed

class ByteSourceCollector(
    private val source: ByteSource,
    val kind: Byte
) : suspend () -> Unit {

    override suspend fun invoke() {
        if (kind == 0.toByte()) {
            if (!source.finished) {
                drain(source, ByteSink())
            }
        } else {
            // Any other kind runs the kind 0 body.
            ByteSourceCollector(source, 0).invoke()
        }
    }
}
