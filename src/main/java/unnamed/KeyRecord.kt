package unnamed

/** A decrypted backup: the vault contents it holds and what its header says about it. */
class KeyRecord(@JvmField val snapshot: VaultSnapshot, @JvmField val metadata: ImportMetadata?)
