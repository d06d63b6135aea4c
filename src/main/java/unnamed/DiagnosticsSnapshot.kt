package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The device's network as the connection diagnostics report it. */
enum class DiagnosticsNetworkType { WIFI, CELLULAR, ETHERNET, VPN, OTHER }

class DiagnosticsNetwork(val type: DiagnosticsNetworkType, val validated: Boolean, val metered: Boolean)

/**
 * The connection diagnostics of one session, as copied to the clipboard: its host's route, where
 * it stands, when SSH traffic last went out, came in and was confirmed by a keep-alive answer
 * (System.nanoTime(), null before the first), whether mosh runs, the device's network and why
 * the session failed. Parts not known are null and copied as unknown.
 */
class DiagnosticsSnapshot(
    val configuredRoute: RouteType,
    val phase: SessionState,
    val sshSentAt: Long?,
    val sshReceivedAt: Long?,
    val sshConfirmedAt: Long?,
    val moshRunning: Boolean?,
    val network: DiagnosticsNetwork?,
    val failure: String?,
) {
    /** The text copied, every age measured from [now] (System.nanoTime()). */
    fun format(now: Long): String = listOf(
        "format=MangoSSH-diagnostics-v2",
        "configuredRoute=${configuredRoute.name}",
        "phase=${phase.name}",
        "sshSentAgeMillis=${ageMillis(now, sshSentAt)}",
        "sshReceivedAgeMillis=${ageMillis(now, sshReceivedAt)}",
        "sshConfirmedAgeMillis=${ageMillis(now, sshConfirmedAt)}",
        "moshRunning=${moshRunning ?: "unknown"}",
        // This app keeps no companion connection, so these stay unknown.
        "companionConnected=unknown",
        "companion=unknown",
        "network=${network?.type?.name ?: "unknown"}",
        "networkValidated=${network?.validated ?: "unknown"}",
        "networkMetered=${network?.metered ?: "unknown"}",
        "failure=${failure ?: "unknown"}"
    ).joinToString("\n")

    /** Puts [format] of this moment on the clipboard. */
    fun copyTo(context: Context) {
        context.getSystemService(ClipboardManager::class.java)!!
            .setPrimaryClip(ClipData.newPlainText("MangoSSH diagnostics", format(System.nanoTime())))
    }

    companion object {
        /** Milliseconds from [at] to [now], or unknown without [at]. */
        @JvmStatic
        fun ageMillis(now: Long, at: Long?): String = if (at == null) "unknown" else ((now - at) / 1000000L).toString()

        /** The diagnostics of [runtime], listed as [session] (null once it left the list). */
        @JvmStatic
        fun of(context: Context, runtime: SessionRuntime, session: LiveSession?): DiagnosticsSnapshot {
            val error = session?.error
            val failure = when (error) {
                null -> null
                is SshConnectException -> error.stage.name
                is MoshBootstrapException -> error.code.name
                else -> error.javaClass.simpleName
            }
            return DiagnosticsSnapshot(runtime.profile.route, session?.state ?: SessionState.ENDED, runtime.sshSentAt, runtime.sshReceivedAt,
                runtime.sshConfirmedAt, runtime.moshSession != null, network(context), failure)
        }

        /** The device's active network, or null when there is none or it can't be read. */
        private fun network(context: Context): DiagnosticsNetwork? = try {
            val manager = context.getSystemService(ConnectivityManager::class.java)
            manager?.activeNetwork?.let { manager.getNetworkCapabilities(it) }?.let { caps ->
                val type = when {
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> DiagnosticsNetworkType.VPN
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> DiagnosticsNetworkType.WIFI
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> DiagnosticsNetworkType.CELLULAR
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> DiagnosticsNetworkType.ETHERNET
                    else -> DiagnosticsNetworkType.OTHER
                }
                DiagnosticsNetwork(type, caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                    !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED))
            }
        } catch (e: SecurityException) {
            null
        }
    }
}
