/*
 * Exposes parent as the job of this Cancellable. cancelChildren first cancels every child of
 * parent without waiting, so they wind down together, then cancels and joins each one in turn
 * before finishing target.
 */
package unnamed

class JobCancellation(
    val target: BcryptPbkdf,
    val parent: DetachCallback,
) : Cancellable {

    override fun getJob(): JobKey = parent

    suspend fun cancelChildren() {
        val worker: WorkHandle = parent
        val children = SequenceIterators.iteratorOf((worker.children() as SequenceWrapper).block as SuspendBlock)
        while (children.hasNext()) {
            (children.next() as JobKey).cancel(null)
        }

        // Cancel each child again and wait for it to finish.
        val iterator = SequenceIterators.iteratorOf((worker.children() as SequenceWrapper).block as SuspendBlock)
        while (iterator.hasNext()) {
            val child = iterator.next() as JobKey
            child.cancel(null)
            child.join()
        }

        // Runs only after every child has been joined.
        target.finish()
    }
}
