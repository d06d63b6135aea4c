package unnamed

import java.util.UUID

/** Which part of a key an export hands out. */
enum class KeyExportPart { PUBLIC, PRIVATE }

/**
 * What an authentication editor saves: the saved authentication [authenticationId] (null for a new
 * one), its name, user name and password, and whether it signs in with the key prepared in the
 * editor [editorId].
 */
data class AuthenticationEditRequest(
    @JvmField val editorId: String,
    @JvmField val authenticationId: String?,
    @JvmField val name: String,
    @JvmField val username: String,
    @JvmField val password: String?,
    @JvmField val usesKey: Boolean,
) {
    /**
     * [snapshot] with this authentication stored, new or edited. A key [prepared] in the editor and
     * not yet in the vault is stored with it under the authentication's name.
     */
    fun saveInto(snapshot: VaultSnapshot, prepared: PreparedKey?): VaultSnapshot {
        val key = prepared?.takeIf { usesKey }
        val keys = ArrayList(snapshot.keys as List<KeyEntry>)
        if (key != null && keys.none { it.id == key.id }) {
            val now = System.currentTimeMillis()
            keys.add(KeyEntry(key.id, name.trim(), key.keyType, key.publicKey(), key.privateKey, key.encrypted, key.passphrase, now, now))
        }
        val authentications = ArrayList(snapshot.authentications as List<TrackRef>)
        val index = authentications.indexOfFirst { it.id == authenticationId }
        val entry = TrackRef(
            authenticationId ?: UUID.randomUUID().toString(),
            name.trim(),
            username.trim(),
            password?.takeIf { it.isNotEmpty() },
            // A key left unchanged in the editor stays the one saved before.
            key?.id ?: if (usesKey && index >= 0) authentications[index].keyId else null,
            if (index >= 0) authentications[index].lastUsedMillis else 0L,
        )
        if (index >= 0) authentications[index] = entry else authentications.add(entry)
        // The mask keeps the profiles, known hosts, snippets, forwards and WebDAV settings.
        return VaultSnapshot.`copy$default`(snapshot, null, keys, null, null, null, null, authentications, 122)
    }
}
