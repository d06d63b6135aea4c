package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeout

/**
 * The server resource monitor of the sessions: a refresh runs the report command of
 * SystemStatsCommands over the session's connection, reads it with SystemInfoParser and keeps it
 * as the session's ResourceRecord. CPU use and network rates come from the report before; with
 * none, the first snapshot is marked cpuSampling and a second report follows a second later.
 */
class ServerResourceMonitor {
    /** The last record of each session, by session id. */
    val records = MutableStateFlow<Map<String, ResourceRecord>>(emptyMap())
    /** Its cache holds the platform each connection answered as. */
    private val parser = SystemInfoParser()
    private val previous = ConcurrentHashMap<String, SystemInfo>()

    /** Reports the resources of [connection], session [sessionId]'s connection to its host. */
    suspend fun refresh(sessionId: String, connection: SshSession) {
        records.update { it + (sessionId to ResourceRecord(it[sessionId]?.snapshot, true, null)) }
        try {
            var snapshot = sample(sessionId, connection)
            if (snapshot.cpuSampling) {
                records.update { it + (sessionId to ResourceRecord(snapshot, true, null)) }
                delay(SAMPLE_GAP_MILLIS)
                snapshot = sample(sessionId, connection)
            }
            records.update { it + (sessionId to ResourceRecord(snapshot, 4)) }
        } catch (e: SessionException) {
            failed(sessionId, e.error)
        } catch (e: TimeoutCancellationException) {
            failed(sessionId, ErrorType.TIMEOUT)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The channel failed or closed under the report.
            failed(sessionId, ErrorType.QUERY)
        }
    }

    /** Forgets session [sessionId]. */
    fun clear(sessionId: String) {
        previous.remove(sessionId)
        records.update { it - sessionId }
    }

    private fun failed(sessionId: String, error: ErrorType) {
        records.update { it + (sessionId to ResourceRecord(it[sessionId]?.snapshot, false, error)) }
    }

    /** One report turned into a snapshot against the session's report before. */
    private suspend fun sample(sessionId: String, connection: SshSession): ServerResourceSnapshot {
        val info = withTimeout(QUERY_TIMEOUT_MILLIS) { query(connection) }
        val before = previous.put(sessionId, info)
        val cpuPercent = cpuPercent(before?.cpu, info.cpu)
        return ServerResourceSnapshot(
            info.platform, info.system, info.uptime?.toLong(), info.cores, cpuPercent, info.cpu != null && cpuPercent == null,
            info.loadAverage?.let { ArrayList(it) }, info.memory, info.swap, info.disks?.let { ArrayList(it) },
            info.networks?.let { ArrayList(rates(before, info)) }, System.currentTimeMillis())
    }

    /** The report of the platform the connection answered as before; the first time Linux, then Windows. */
    private suspend fun query(connection: SshSession): SystemInfo {
        val known = parser.cache[connection] as Platform?
        if (known != null) return SystemInfoParser.parse(known, run(connection, command(known)), connection)
        for (platform in Platform.values()) {
            val info = try {
                SystemInfoParser.parse(platform, run(connection, command(platform)), connection)
            } catch (e: SessionException) {
                continue
            }
            parser.cache[connection] = platform
            return info
        }
        throw SessionException(ErrorType.UNSUPPORTED)
    }

    private fun command(platform: Platform): String =
        if (platform == Platform.LINUX) SystemStatsCommands.LINUX_STATS_COMMAND else SystemStatsCommands.WINDOWS_STATS_COMMAND

    /** The standard output of [command] run on its own channel. */
    private suspend fun run(connection: SshSession, command: String): String {
        val channel = connection.openSessionChannel(2097152, 32768, false) ?: throw SessionException(ErrorType.QUERY)
        try {
            if (!channel.requestExec(command)) throw SessionException(ErrorType.QUERY)
            val output = StringBuilder()
            for (data in channel.stdout) output.append(data.decodeToString())
            return output.toString()
        } finally {
            channel.close()
        }
    }

    private fun cpuPercent(before: CpuTimes?, now: CpuTimes?): Double? {
        if (before == null || now == null) return null
        val total = now.total - before.total
        val idle = now.idle - before.idle
        if (total <= 0 || idle < 0 || idle > total) return null
        return (total - idle) * 100.0 / total
    }

    /** Each interface's bytes per second since the report before; null rates for one it did not list. */
    private fun rates(before: SystemInfo?, now: SystemInfo): List<ResourceNetworkStats> {
        val seconds = if (before?.sampledAt != null && now.sampledAt != null) now.sampledAt - before.sampledAt else null
        val counters = (before?.networks as List<ResourceNetworkCounter>?)?.associateBy { it.id }.orEmpty()
        return (now.networks as List<ResourceNetworkCounter>).map { counter ->
            val old = counters[counter.id]
            fun rate(now: Long, then: Long?): Double? =
                if (then == null || seconds == null || seconds <= 0.0 || now < then) null else (now - then) / seconds
            ResourceNetworkStats(counter.name, rate(counter.received, old?.received), rate(counter.sent, old?.sent), counter.isVirtual)
        }
    }

    private companion object {
        const val QUERY_TIMEOUT_MILLIS = 20000L
        const val SAMPLE_GAP_MILLIS = 1000L
    }
}
