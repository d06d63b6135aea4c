package unnamed

import kotlin.jvm.internal.Ref

/**
 * Compares the vault with a backup, one category at a time, for the import preview. Items are
 * matched by key: a backup item with no match is added, an equal match is unchanged, a different
 * match is a conflict, and a vault item the backup lacks would be removed by replacing.
 */
object VaultDiff {
    @JvmStatic
    fun <T> diffKeyed(
        unchanged: Ref.IntRef,
        added: Ref.IntRef,
        removed: Ref.IntRef,
        conflicts: ArrayList<Any>,
        profileNames: Map<String, String?>,
        kind: String,
        current: List<T>,
        incoming: List<T>,
        key: (T) -> String,
        name: (T) -> String?
    ) {
        val byKey = current.associateBy(key)
        for (item in incoming) {
            val k = key(item)
            val existing = byKey[k]
            when {
                existing == null -> added.element++
                existing == item -> unchanged.element++
                // The source names the conflict in ImportDecision.items.
                else -> conflicts.add(ImportConflict("$kind:$k", kind, conflicts.size, kind == "trust", name(item) ?: k))
            }
        }
        val incomingKeys = incoming.mapTo(HashSet(), key)
        removed.element += current.count { key(it) !in incomingKeys }
    }

    @JvmStatic
    fun <T> diff(
        unchanged: Ref.IntRef,
        added: Ref.IntRef,
        removed: Ref.IntRef,
        conflicts: ArrayList<Any>,
        profileNames: Map<String, String?>,
        kind: String,
        current: List<T>,
        incoming: List<T>,
        key: (T) -> String
    ) {
        diffKeyed(unchanged, added, removed, conflicts, profileNames, kind, current, incoming, key) { detail(it, profileNames) }
    }

    /** Known hosts are one entry per host, port and key type, as the vault rules count them. */
    @JvmStatic
    fun hostId(entry: KnownHostEntry): String = entry.host + ":" + entry.port + ":" + entry.keyType

    // A forward is shown under the name of its host.
    private fun detail(item: Any?, profileNames: Map<String, String?>): String? = when (item) {
        is KeyEntry -> item.name
        is TrackRef -> item.name
        is SnippetEntry -> item.name
        is PortForwardRule -> (profileNames[item.hostId] ?: item.hostId) + ":" + item.port
        else -> null
    }
}

@Suppress("UNCHECKED_CAST")
val VaultSnapshot.profileList: List<SessionRecord>
    get() = profiles as List<SessionRecord>

@Suppress("UNCHECKED_CAST")
val VaultSnapshot.keyList: List<KeyEntry>
    get() = keys as List<KeyEntry>

@Suppress("UNCHECKED_CAST")
val VaultSnapshot.authenticationList: List<TrackRef>
    get() = authentications as List<TrackRef>

@Suppress("UNCHECKED_CAST")
val VaultSnapshot.snippetList: List<SnippetEntry>
    get() = snippets as List<SnippetEntry>

@Suppress("UNCHECKED_CAST")
val VaultSnapshot.forwards: List<PortForwardRule>
    get() = portForwards as List<PortForwardRule>

@Suppress("UNCHECKED_CAST")
val VaultSnapshot.trustedHosts: List<KnownHostEntry>
    get() = knownHosts as List<KnownHostEntry>

/** The WebDAV target the vault backs up to, if one is configured. */
val VaultSnapshot.identity: KeyringState?
    get() = webDavConfig

/** The snapshot without its WebDAV target, as it goes into a backup that leaves the device. */
fun VaultSnapshot.withoutIdentity(): VaultSnapshot =
    VaultSnapshot(8, profiles, keys, knownHosts, snippets, portForwards, null, authentications)
