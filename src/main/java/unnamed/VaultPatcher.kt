package unnamed

/**
 * Applies an import decision: the vault's contents with the backup's [ImportDecision] applied,
 * checked against the vault rules (VaultException INVALID when the result breaks one).
 */
object VaultPatcher {
    @JvmStatic
    fun merge(current: VaultSnapshot, backup: VaultSnapshot, decision: ImportDecision): VaultSnapshot {
        val identity = if (decision.includeIdentity && backup.webDavConfig != null) backup.webDavConfig else current.webDavConfig
        val result = if (decision.replaceExisting) {
            VaultSnapshot(8, backup.profiles, backup.keys, backup.knownHosts, backup.snippets, backup.portForwards, identity, backup.authentications)
        } else {
            val chosen = decision.items
            VaultSnapshot(
                8,
                pick("profile", current.profileList, backup.profileList, chosen) { it.id },
                pick("key", current.keyList, backup.keyList, chosen) { it.id },
                pick("trust", current.trustedHosts, backup.trustedHosts, chosen, VaultDiff::hostId),
                pick("snippet", current.snippetList, backup.snippetList, chosen) { it.id },
                pick("forward", current.forwards, backup.forwards, chosen) { it.id },
                identity,
                pick("authentication", current.authenticationList, backup.authenticationList, chosen) { it.id }
            )
        }
        VaultValidation.validateConfig(result)
        return result
    }

    // Vault items keep their place; a chosen conflict takes the backup's version, and backup items
    // the vault lacks are appended.
    private fun <T> pick(kind: String, current: List<T>, backup: List<T>, chosen: Set<String>, key: (T) -> String): ArrayList<T> {
        val fromBackup = backup.associateBy(key)
        val result = ArrayList<T>(current.size + backup.size)
        for (item in current) {
            val k = key(item)
            val other = fromBackup[k]
            result.add(if (other != null && "$kind:$k" in chosen) other else item)
        }
        val known = current.mapTo(HashSet(), key)
        backup.filterTo(result) { key(it) !in known }
        return result
    }
}
