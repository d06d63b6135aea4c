package unnamed

/**
 * What the backup screen shows. [stage] is the step running (null when idle); [error] the last
 * failure; [importPreview] a decrypted backup waiting for a decision; [history] the backups that
 * can be restored; [completed] is set when the last operation finished. [preservedFlag] says a
 * passphrase for file backups is saved and [preservedToggle] that this device has synced with
 * the WebDAV target; both survive a lock. [activeVaultId] names an upload waiting for the user to
 * confirm overwriting a changed server copy. [awaitingInput] is set when an export is encrypted
 * and waits for the document to write it to.
 */
data class VaultEntriesState(
    @JvmField val stage: SyncOptions? = null,
    @JvmField val error: ErrorCode2? = null,
    @JvmField val importPreview: ImportPreview? = null,
    @JvmField val history: List<BackupHistoryEntry>? = null,
    @JvmField val completed: Boolean = false,
    @JvmField val preservedFlag: Boolean = false,
    @JvmField val preservedToggle: Boolean = false,
    @JvmField val activeVaultId: String? = null,
    @JvmField val isSyncing: Boolean = false,
    @JvmField val hasWarning: Boolean = false,
    @JvmField val awaitingInput: Boolean = false
) {
    companion object {
        /**
         * Copy for Java callers: bit n of [mask] keeps the source's field n (in the order above)
         * instead of the argument. [awaitingInput] is always kept.
         */
        @JvmStatic
        fun copy(
            state: VaultEntriesState, stage: SyncOptions?, error: ErrorCode2?, importPreview: ImportPreview?,
            history: List<BackupHistoryEntry>?, completed: Boolean, preservedFlag: Boolean, preservedToggle: Boolean,
            activeVaultId: String?, isSyncing: Boolean, hasWarning: Boolean, mask: Int
        ): VaultEntriesState = VaultEntriesState(
            if (mask and 1 != 0) state.stage else stage,
            if (mask and 2 != 0) state.error else error,
            if (mask and 4 != 0) state.importPreview else importPreview,
            if (mask and 8 != 0) state.history else history,
            if (mask and 16 != 0) state.completed else completed,
            if (mask and 32 != 0) state.preservedFlag else preservedFlag,
            if (mask and 64 != 0) state.preservedToggle else preservedToggle,
            if (mask and 128 != 0) state.activeVaultId else activeVaultId,
            if (mask and 256 != 0) state.isSyncing else isSyncing,
            if (mask and 512 != 0) state.hasWarning else hasWarning,
            state.awaitingInput
        )
    }
}
