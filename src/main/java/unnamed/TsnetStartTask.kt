/*
 * Starts the embedded runtime in three locked phases: check the start is still pending for this
 * generation, build the runtime outside the lock, then install it only if no runtime exists and
 * the same generation is still pending. A failed build or a failed start resets the pending flags,
 * marks the state FAILED and logs an analytics event.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.sync.withLock

internal suspend fun TsnetManager.startTsnet(
		authKey: CharArray?,
		generation: Long,
	) {
		val shouldStart =
			lock.withLock {
				pendingStart && this@startTsnet.generation == generation
			}
		if (!shouldStart) return

		val token = Any()
		val protector = SocketProtector(this, token)
		val hostname: String
		val ephemeral: Boolean
		val loadedRuntime: RuntimeSession
		try {
			// mkdirs returns false for a directory that already exists, so isDirectory accepts
			// that case.
			check(stateDir.mkdirs() || stateDir.isDirectory)
			hostname = prefs.hostname()
			ephemeral = prefs.isEphemeral()
			val runtime =
				moshRuntimeProvider.createRuntime(
					stateDir.absolutePath,
					prefs.controlUrl(),
					hostname,
					prefs,
					protector,
				)
			loadedRuntime = RuntimeSession(runtime)
		} catch (e: Exception) {
			lock.withLock {
				if (pendingStart && this@startTsnet.generation == generation) {
					releaseToken(runtimeToken)
					pendingStart = false
					stopRequested = false
					setState(RuntimeState.FAILED)
				}
			}
			EqualityPolicy.logError(AnalyticsEvent.TSNET_FAILED, e)
			return
		}

		val accepted =
			lock.withLock {
				if (runtime == null && pendingStart && this@startTsnet.generation == generation) {
					pendingStart = false
					runtime = loadedRuntime
					runtimeToken = token
					restartPending = false
					// ephemeralMode stays unchanged only when both the previous and the new start
					// are ephemeral; any other pair overwrites it.
					if (!lastEphemeral || !ephemeral) {
						ephemeralMode = ephemeral
					}
					lastEphemeral = ephemeral
					hostnameState.publish(hostname)
					loadedRuntime.applyPreference((settings.store as SettingsStore).preferenceValue.value)
					setState(RuntimeState.STARTING)
					true
				} else {
					false
				}
			}
		if (!accepted) {
			// A newer start or a stop took over meanwhile; discard this runtime.
			TsnetManager.closeRuntime(loadedRuntime)
			return
		}

		Log.i("MangoSSH", "tsnet.starting")
		val failure =
			try {
				val key = authKey?.let { String(it) } ?: ""
				// The start is skipped if the session was already marked closed, checked under the
				// session's own monitor.
				synchronized(loadedRuntime) {
					if (!loadedRuntime.closed) {
						loadedRuntime.runtime.start(key)
					}
				}
				// A successful start returns here, so the cleanup below runs only after an
				// exception.
				return
			} catch (e: Exception) {
				e
			}

		lock.withLock {
			// Cleanup applies only while this session is still the installed one; a later start
			// may have replaced it.
			if (runtime === loadedRuntime) {
				releaseToken(runtimeToken)
				runtime = null
				runtimeToken = null
				pendingStart = false
				stopRequested = false
				TsnetManager.closeRuntime(loadedRuntime)
				setState(RuntimeState.FAILED)
			}
		}
		EqualityPolicy.logError(
			when (failure.message) {
				"embedded tsnet server start failed" -> AnalyticsEvent.TSNET_SERVER_START_FAILED
				"embedded tsnet local client failed" -> AnalyticsEvent.TSNET_LOCAL_CLIENT_FAILED
				"embedded tsnet loopback failed" -> AnalyticsEvent.TSNET_LOOPBACK_FAILED
				else -> AnalyticsEvent.TSNET_FAILED
			},
			null,
		)
	}
