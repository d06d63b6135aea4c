/*
 * Runs one of two guarded writes, chosen by the constructor used. Kind 0 holds the manager's
 * mutex, requires the manager to still be running under the expected session id, and starts it
 * with the name and only a flag saying whether a secret was given. Kind 1 holds the store's mutex
 * and applies a settings section as an optimistic update. It checks lock state, storage readiness
 * and version before it validates, saves and publishes the merged settings.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class LockedWriteCoroutine : suspend (CoroutineScope) -> Any? {
    // 0 restarts the manager, 1 updates the stored settings.
    private val kind: Byte
    private val owner: Any
    private val expected: Long
    private val argument: Any?
    private val secret: CharArray?
    private val guard: Any?

    constructor(manager: TsnetManager, sessionId: Long, name: String, secret: CharArray?) {
        kind = 0
        owner = manager
        expected = sessionId
        argument = name
        this.secret = secret
        guard = null
    }

    constructor(store: SettingsStore, guard: UnlockCheck, version: Long, section: SettingsSection) {
        kind = 1
        owner = store
        this.guard = guard
        expected = version
        argument = section
        secret = null
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind.toInt()) {
            0 -> {
                val manager = owner as TsnetManager
                manager.mutex.withLock {
                    // check throws IllegalStateException if the manager stopped or moved to
                    // another session, so a stale request starts nothing.
                    check(manager.isRunning && manager.sessionId == expected)
                    manager.start(argument as String, secret != null)
                }
                return Unit
            }
            else -> {
                val store = owner as SettingsStore
                val unlockCheck = guard as UnlockCheck
                val section = argument as SettingsSection
                return store.mutex.withLock {
                    if (!unlockCheck()) {
                        throw UpdateException(UpdateFailure.LOCKED)
                    }
                    val status = store.status
                    val settings = store.settings
                    if (status.value !is StorageReady) {
                        throw UpdateException(UpdateFailure.STORAGE)
                    }
                    // E.g. the caller read version 4 but another update already raised it to 5:
                    // this one fails with CHANGED instead of overwriting.
                    if (store.version != expected) {
                        throw UpdateException(UpdateFailure.CHANGED)
                    }
                    val updated = settings.value.copy(section = section)
                    validateSettings(updated)
                    // The lock state is checked again before anything is written.
                    if (!unlockCheck()) {
                        throw UpdateException(UpdateFailure.LOCKED)
                    }
                    // Saving before publishing means a failing save leaves the in-memory settings
                    // and the version unchanged.
                    store.writer.save(updated)
                    settings.value = updated
                    // As the block's last expression, the postfix increment makes invoke return
                    // the version before it was raised, e.g. 4 when it becomes 5.
                    store.version++
                }
            }
        }
    }
}
