/*
 * SessionTask is a single suspend function object whose behaviour is chosen by a kind byte, with
 * up to three captured values that each branch casts to the types it needs. Each branch is a
 * separate job: file transfer and refresh, scroll handling, sync cancellation, opening entries,
 * reading and writing SSH channel data, dispatching protocol requests, the SFTP read loop, saving
 * transfer settings, shutting down sessions and capture. The invoke argument is used only by the
 * branches that need a per-call input. Branch 6 builds a kind-15 SessionTask and runs it on the IO
 * dispatcher, so one branch can call another.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.MutatePriority
import java.nio.Buffer
import java.nio.ByteOrder
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Each instance runs only the branch chosen by kind, and first, second and third must hold the
 * types that branch casts them to, or a ClassCastException follows.
 */
class SessionTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Byte,
) : suspend (Any?) -> Any? {

    /**
     * Leaves first null, which is fine for every branch that never reads first.
     */
    constructor(second: Any?, third: Any?, kind: Byte) : this(null, second, third, kind)

    /**
     * Only third is set, which suits the branches that read nothing but third and the argument.
     */
    constructor(third: Any?, kind: Byte) : this(null, null, third, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(arg: Any?): Any? {
        // Any kind from 0 to 16 has its own branch; every other value, negatives included, falls
        // through to the capture branch at the end.
        return when (kind.toInt()) {
            0 -> {
                val state = second as WorkerState
                val item = arg as CollectionItem
                val executor = state.executor
                val size = item.size
                val sink = third as ProgressSink
                val callback = ItemCallback(state, item, 13)
                // Runs the transfer on the IO dispatcher and suspends until it returns; if it
                // throws, the refresh below is skipped.
                withContext(Dispatchers.IO, ExecuteTask(executor, callback, size, sink, null))
                state.refresh(RefreshCallback(28))
                Unit
            }

            1 -> {
                val flag = second as MutableStateFlow<Boolean>
                val scroller = third as ListScroller
                try {
                    // The flag stays true here; it is not reset in this branch, and the finally
                    // block may hand it to runWithFlag.
                    flag.value = true
                    scroller.stopScroll(MutatePriority.PreventUserInput)
                } finally {
                    // The finally block also runs when stopScroll is cancelled or throws, so the
                    // reset check happens either way.
                    if (scroller.needsReset()) {
                        runWithFlag(flag, ResetScrollTask(scroller, null, 1))
                    }
                }
                Unit
            }

            2 -> {
                val controller = third as SyncController
                // Holding the mutex keeps the enabled and stopped checks and the field resets
                // atomic with respect to other holders of the same lock.
                controller.mutex.withLock {
                    if (controller.enabled.value && !controller.stopped) {
                        controller.running = false
                        controller.paused = false
                        controller.release(controller.currentItem)
                        controller.currentItem = null
                        // The job is read before the field is cleared so it can still be cancelled
                        // after the status becomes FAILED.
                        val job = controller.activeJob
                        controller.activeJob = null
                        controller.setStatus(SyncStatus.FAILED)
                        if (job != null) {
                            SyncController.cancelJob(job)
                        }
                    }
                }
                Unit
            }

            3 -> {
                val entry = first as StreamEntry
                val uriString = entry.uri
                if (uriString != null) {
                    // Nothing happens when the entry has no URI or the string does not parse.
                    val uri = Uri.parse(uriString)
                    if (uri != null) {
                        val context = second as Context
                        if (entry.type == EntryType.DIRECTORY) {
                            openDirectory(context, uri, EntryCallback(third as EntryOpener, 2))
                        } else {
                            openDocument(context, uri)
                        }
                    }
                }
                Unit
            }

            4 -> {
                val reader = third as ChannelReader
                try {
                    // Each chunk is written to the sink before the window is charged for its size,
                    // and the resulting adjustment is submitted only when autoAdjust is on.
                    for (bytes in reader.incoming) {
                        reader.sink.write(bytes)
                        val adjustment = reader.window.consume(bytes.size)
                        if (reader.autoAdjust) {
                            try {
                                reader.channel.submit(ProcessorTask(WindowAdjustTask(reader, adjustment, null, 0)))
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                // A failed window adjustment is only tolerated once the channel is closed
                                if (reader.channel.state as ChannelState != ChannelState.CLOSED || reader.remoteState.eof) {
                                    throw e
                                }
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation propagates unchanged, while other errors close the sink with
                    // the error and report to the session; finish runs in all cases.
                    throw e
                } catch (e: Exception) {
                    reader.sink.close(e, false)
                    reader.session.onChannelError(e)
                } finally {
                    reader.sink.finish(null)
                }
                Unit
            }

            5 -> {
                (first as Job).join()
                // toList takes a copy, so the jobs that get joined are the ones in the list at
                // this moment, after the first job has finished.
                val jobs = second as List<Job>
                jobs.toList().joinAll()
                (third as Channel<*>).close()
                Unit
            }

            6 -> {
                val entry = third as StreamEntry
                val id = entry.id
                val browser = second as Browser
                // The path lookup runs as a kind-15 task on IO; any failure other than
                // cancellation falls back to "/".
                val path = runCatching {
                    val cache = browser.cache
                    withContext(Dispatchers.IO, SessionTask(cache, id, 15)) as String
                }.getOrElse { if (it is CancellationException) throw it else "/" }
                browser.uiState.update { current ->
                    if (current != null && current.entryId == id) current.copy(path = path) else current
                }
                // The entry is opened even when the path lookup failed.
                browser.openEntry(id, entry.name)
                Unit
            }

            7 -> {
                val writer = third as PacketWriter
                val queue = writer.queue
                val batch = ArrayDeque<OutgoingPacket>()
                try {
                    // Each wakeup drains as many eligible packets as it can; the inner loop stops
                    // only when no queued packet may be sent.
                    for (wakeup in writer.wakeups) {
                        while (true) {
                            // While a key exchange runs only transport messages may be sent
                            val packet = queue.firstOrNull {
                                val queuedType = it.type.toInt()
                                // keyExchangeState 0 means any packet is eligible; otherwise only
                                // types 1 to 4 and 7 to 49 pass, and other packets stay queued in
                                // order.
                                writer.keyExchangeState == 0 || queuedType in 1..4 || queuedType in 7..49
                            } ?: break
                            val type = packet.type
                            val payload = packet.payload
                            queue.remove(packet)
                            batch.addLast(packet)
                            var length = payload.size
                            if (type.toInt() == 94 && writer.keyExchangeState == 0) {
                                // Coalesce consecutive channel data packets: at most 8 and 256 KiB per batch
                                while (batch.size < 8) {
                                    val next = queue.firstOrNull() ?: break
                                    val nextPayload = next.payload
                                    // Example: with a 100000-byte first payload, a 100000-byte
                                    // second payload is taken (200000), but a 70000-byte third
                                    // would reach 270000, which is over 262144, so the batch stops
                                    // at two; any non-94 packet also stops it.
                                    if (next.type.toInt() != 94 || nextPayload.size + length > 262144) {
                                        break
                                    }
                                    queue.removeFirst()
                                    batch.addLast(next)
                                    length += nextPayload.size
                                }
                            }
                            for (queued in batch) {
                                queued.sendingSignal.fire()
                            }
                            val transport = writer.transport
                            // A single packet is written with its own type and payload; larger
                            // batches are framed together in one writePackets call.
                            if (batch.size == 1) {
                                transport.writePacket(type, payload)
                            } else {
                                transport.writePackets(batch.map { FramedPacket(it.type.toInt(), it.payload) })
                            }
                            // This check comes after the write and before completion, so a
                            // cancelled writer fails the batch rather than marking it sent.
                            coroutineContext.ensureActive()
                            while (!batch.isEmpty()) {
                                val sent = batch.first()
                                sent.sentSignal.fire()
                                sent.result.complete(Unit)
                                sent.permit.release()
                                batch.removeFirst()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    val existing = writer.failure
                    // Only the first failure is kept; later failures take the stored cause, so
                    // every waiter sees the same error.
                    val firstFailure = existing == null
                    var cause = e
                    if (existing == null) {
                        if (e is CancellationException) {
                            // Cancellation is wrapped only when it is the first failure, which
                            // gives pending senders a named writer-stopped cause.
                            cause = WriterStoppedException("Packet writer stopped", e)
                        }
                    } else {
                        cause = existing
                    }
                    writer.failure = cause
                    // Packets taken from the queue but not yet sent are failed here and their
                    // permits released; failQueued handles those still in the queue.
                    for (pending in batch) {
                        pending.failedSignal.fire()
                        pending.result.completeExceptionally(cause)
                        pending.permit.release()
                    }
                    batch.clear()
                    writer.failQueued(cause)
                    if (firstFailure) {
                        // The listener is called once, on the first failure only.
                        writer.failureListener.onFailure(cause)
                    }
                }
                Unit
            }

            8 -> {
                val processor = third as ChannelImpl
                val closedError = IllegalStateException("Protocol processor closed")
                var cause: Throwable = try {
                    for (request in processor.parent) {
                        val job = request.job
                        // A request is deferred while its bypass is unset and its job is null or
                        // active; otherwise it runs at once.
                        if (!request.bypass.isSet() && (job == null || job.isActive)) {
                            processor.pending.addLast(request)
                        } else {
                            request.execute()
                        }
                        // Run every deferred request that has become ready
                        while (true) {
                            val ready = processor.pending.firstOrNull {
                                val waitingJob = it.job
                                // A deferred request becomes ready when bypass is set or its job
                                // is non-null and no longer active; a null job with no bypass
                                // stays deferred until shutdown.
                                !((waitingJob == null || waitingJob.isActive) && !it.bypass.isSet())
                            } ?: break
                            processor.pending.remove(ready)
                            ready.execute()
                        }
                    }
                    // When the parent channel ends normally, the closed error becomes the cause;
                    // any throwable from the loop is used instead.
                    closedError
                } catch (e: Throwable) {
                    e
                }
                // A cause already stored in state takes priority, so repeated shutdowns report the
                // first one.
                val previous = processor.state as Throwable?
                if (previous != null) {
                    cause = previous
                }
                processor.state = cause
                processor.parent.close(cause)
                for (request in processor.pending) {
                    request.result.completeExceptionally(cause)
                }
                processor.pending.clear()
                // Requests still buffered in the closed channel are drained and failed, so no
                // caller waits forever.
                while (true) {
                    val request = processor.parent.tryReceive().getOrNull() ?: break
                    request.result.completeExceptionally(cause)
                }
                Unit
            }

            9 -> {
                val session = third as SftpSession
                val reader = session.reader
                val events = session.events
                try {
                    readLoop@ while (true) {
                        when (val result = reader.readPacket()) {
                            is PacketRead -> {
                                val packet = result.packet as SftpPacket
                                val buffer = packet.payload()
                                val type = packet.type
                                // Four bytes are needed for the request ID; shorter payloads are
                                // logged and dropped without dispatching an event.
                                if (buffer.remaining() < 4) {
                                    SftpSession.LOG.warn(type, "SFTP packet type {} with payload too short for request ID")
                                } else {
                                    when (type) {
                                        // Types 101 to 105 each dispatch their own event before
                                        // routing; any other type dispatches nothing but is still
                                        // routed by request ID.
                                        101 -> events.dispatch(StatusEvent(ResponseHook(2, null, 8)))
                                        102 -> events.dispatch(HandleEvent(ResponseHook(2, null, 9)))
                                        103 -> events.dispatch(DataEvent(ResponseHook(2, null, 10)))
                                        104 -> events.dispatch(NameEvent(ResponseHook(2, null, 11)))
                                        105 -> events.dispatch(AttrsEvent(ResponseHook(2, null, 12)))
                                    }
                                    buffer.order(ByteOrder.BIG_ENDIAN)
                                    // Reads the big-endian 4-byte request ID, which moves the
                                    // position past it, so the slice below holds only the rest of
                                    // the payload.
                                    val requestId = (buffer.int.toLong() and 0xffffffffL).toInt()
                                    (buffer as Buffer).position(buffer.position())
                                    val response = SftpPacket(packet.type, buffer.slice())
                                    // Removing the waiter means a second response with the same ID
                                    // finds no waiter and is logged as unknown.
                                    val waiter = session.pendingRequests.remove(requestId)
                                    if (waiter != null) {
                                        waiter.complete(response)
                                    } else {
                                        SftpSession.LOG.warn(requestId, "SFTP response for unknown request ID {}")
                                    }
                                }
                            }

                            is ReadFailed -> {
                                SftpSession.LOG.info(result.error.message, "SFTP read loop ended: {}")
                                // Every way out of the loop, including an exception, dispatches
                                // exactly one close event, and the finally block always closes the
                                // reader.
                                events.dispatch(CloseEvent(CloseHook(session, result, null, 11)))
                                break@readLoop
                            }

                            is ChannelClosed -> {
                                SftpSession.LOG.info(result.reason, "SFTP channel closed: {}")
                                val closed = ChannelClosedException(result.reason)
                                events.dispatch(CloseEvent(CloseHook(session, closed, null, 12)))
                                break@readLoop
                            }

                            is FramingError -> {
                                SftpSession.LOG.warn(result.code, "Unexpected ServerError from packet framing: code={}")
                                events.dispatch(CloseEvent(FramingErrorHook(session, null, 9)))
                                break@readLoop
                            }
                        }
                    }
                } catch (e: Exception) {
                    SftpSession.LOG.info(e.message, "SFTP read loop ended unexpectedly: {}")
                    events.dispatch(CloseEvent(CloseHook(session, e, null, 10)))
                } finally {
                    reader.close()
                }
                Unit
            }

            10 -> {
                val store = arg as SettingsStore
                val request = second as FetchRequest
                val key = third as String
                val settings = request.settings
                // With no limit set nothing is written or checked.
                val limit = settings.limit ?: return Unit
                // Example: limit 5 with current null writes current 5 and limit 5.
                val current = settings.current ?: limit
                store.write(key, TransferSettings(current = current, limit = request.settings.limit))
                val savedLimit = store.read(key).limit
                val expected: Int = request.settings.limit!!
                // The stored value is read back, and the call throws if the saved limit is missing
                // or differs from the requested one.
                if (savedLimit == null || savedLimit != expected) {
                    throw SettingsMismatchException()
                }
                Unit
            }

            11 -> {
                val session = third as SshSession
                session.sharedFlow.withLock {
                    // The closed flag is set before the transport is closed, so a second call
                    // under the lock does nothing.
                    if (!session.closed) {
                        session.closed = true
                        try {
                            session.connection.close()
                        } catch (e: Exception) {
                            SshSession.LOG.warn("Transport close failed", e)
                        } finally {
                            // The packet writer is shut down even if closing the connection
                            // throws.
                            PacketWriter.shutdown(session.packetWriter)
                        }
                    }
                }
                Unit
            }

            12 -> {
                val session = second as SshSession
                val flowCollector = session.flowCollector
                try {
                    try {
                        // withTimeout throws a cancellation exception on timeout, which is caught
                        // and logged below like any other failure.
                        withTimeout(session.timeout, DisconnectWriteTask(third as OutboundMessage, null, 4))
                    } catch (e: Exception) {
                        SshSession.LOG.warn("Disconnect write did not complete", e)
                    }
                } finally {
                    // The collector is closed and the session terminated whether or not the
                    // disconnect write finished.
                    flowCollector.close(null)
                    session.terminate()
                }
                Unit
            }

            13 -> {
                val inspector = RemoteInspector
                val remote = (second as CacheManager).load(third as String)
                // The inspection result is the return value of invoke.
                inspector.inspect(remote)
            }

            14 -> {
                val target = arg as FetchTarget
                val cache = third as CacheManager
                val client = cache.client
                val remote = cache.load(target.path)
                // Uses the path and options from the argument; the fetch result is returned.
                client.fetch(remote, target.options)
            }

            15 -> {
                val cache = second as CacheManager
                val client = cache.client
                val remote = cache.load(third as String)
                // Returns whatever execute returns; branch 6 expects a String here.
                client.execute(remote, null, ExecuteCallback(2, null))
            }

            16 -> {
                val scope = arg as CoroutineScope
                (second as Job).join()
                (third as suspend (CoroutineScope) -> Any?).invoke(scope)
                Unit
            }

            else -> {
                val session = second as CaptureSession
                try {
                    // Both steps are optional; cleanup runs even when capture throws, but not if
                    // the prepare step itself throws before the try block can finish.
                    session.prepareStep?.run()
                    (third as CapturingTopology).capture(session)
                } finally {
                    session.cleanupStep?.run()
                }
                Unit
            }
        }
    }
}
