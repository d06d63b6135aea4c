package unnamed

/** Where a key lookup for the protection manager had got to when it failed. */
enum class ProtectionPhase { DISCOVERY, KEY_LOADING, KEY_PROBE }

enum class KeyLookupKind { LOCAL_KEY }

class KeyLookupException(val kind: KeyLookupKind, val phase: ProtectionPhase) :
    Exception("Key lookup failed ($kind) during $phase")

/** The key a protection manager looks up: its name. */
class ProtectionConfig(val keyName: String)

/** Probes the manager's configured key: it is looked up, and listed when found. */
class SuspendLambda3(val manager: ProtectionManager, completion: Any?) : suspend () -> List<*> {
    override suspend fun invoke(): List<*> {
        val config = manager.config ?: return emptyList<Any>()
        manager.lookupKey(config.keyName)
        return listOf(config)
    }
}
