/*
 * Bundles one of two suspend calls into a single lambda object: kind 0 forwards to
 * TransferRunner.run and kind 1 to SftpSession.sendPacket. Both constructors fill the same untyped
 * fields, so what each field holds depends on kind. invoke casts the fields back to the types that
 * kind's constructor stored.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class ReadFileCoroutine : suspend (CoroutineScope) -> Any? {
    // 0 runs a transfer, 1 sends packets through the session.
    private val kind: Byte
    private val client: Any
    /**
     * Held as a Short, so a page size outside its range wraps: 40000 is read back as -25536.
     */
    private val pageSize: Short
    private val data: Any
    private val callback: Any?
    private val context: Any?
    private val extra: Any?
    private val state: Any?
    private val started: Boolean

    constructor(
        pageSize: Int,
        callback: () -> Unit,
        context: () -> Unit,
        extra: () -> Unit,
        runner: TransferRunner,
        state: TransferState,
        started: Boolean,
        data: ByteArray
    ) {
        kind = 0
        client = runner
        this.pageSize = pageSize.toShort()
        this.data = data
        this.callback = callback
        this.context = context
        this.state = state
        this.extra = extra
        this.started = started
    }

    constructor(
        session: SftpSession,
        data: Ref.ObjectRef<Any?>,
        callback: Ref.ObjectRef<Any?>,
        task: DispatchTask,
        pageSize: Int,
        extra: NumberRef,
        packets: List<*>
    ) {
        kind = 1
        client = session
        this.data = data
        this.callback = callback
        context = task
        this.pageSize = pageSize.toShort()
        this.extra = extra
        state = packets
        // started only matters for kind 0; this constructor fixes it to false.
        started = false
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind.toInt()) {
            // The runner takes the state before the extra callback, the reverse of the
            // constructor's order.
            0 -> (client as TransferRunner).run(
                pageSize.toInt(),
                data as ByteArray,
                callback as () -> Unit,
                context as () -> Unit,
                state as TransferState,
                extra as () -> Unit,
                started
            )
            else -> (client as SftpSession).sendPacket(
                data as Ref.ObjectRef<Any?>,
                callback as Ref.ObjectRef<Any?>,
                context as DispatchTask,
                pageSize.toInt(),
                extra as NumberRef,
                state as List<*>
            )
        }
    }
}
