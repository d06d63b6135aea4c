package unnamed

/** Where the editor's unsaved text stands against its encrypted draft on this device. */
enum class DraftSource { NONE, PENDING, WRITING, STORED, FAILED }

/** Why the editor cannot save what it shows: its session closed, or reading the file again failed. */
enum class DraftError { DISCONNECTED, LOAD_FAILED }

/** The changes shown before a save: the condensed line diff, null when it is too large to show. */
class EditorReview(@JvmField val diff: List<DiffItem?>?)

/**
 * The remote text editor (RemoteEditorState): the file as loaded ([editable]), the text being
 * edited, what runs ([saving] covers a save and a reload, [loading] an operation on the draft
 * store), why the last save failed, the stored draft offered for restore and the state of the
 * draft of the unsaved text. [version] counts the edits, so a result for an older text is dropped.
 */
data class DraftRequest(
    @JvmField val identity: RemoteEditorIdentity,
    @JvmField val editable: EditableRemoteText,
    @JvmField val text: String = editable.text,
    @JvmField val saving: Boolean = false,
    @JvmField val noAtomic: Boolean = false,
    @JvmField val invalidName: Boolean = false,
    @JvmField val conflict: Boolean = false,
    @JvmField val failed: Boolean = false,
    @JvmField val draftId: String? = null,
    @JvmField val storedDraft: DraftRevision? = null,
    @JvmField val pendingReview: EditorReview? = null,
    @JvmField val error: DraftError? = null,
    @JvmField val version: Long = 0L,
    @JvmField val size: Int = editable.byteLength(text),
    @JvmField val tooLarge: Boolean = false,
    @JvmField val loading: Boolean = false,
    @JvmField val metadataFailure: Boolean = false,
    @JvmField val status: DraftSource = DraftSource.NONE,
    @JvmField val lastSavedAt: Long? = null,
) {
    @JvmField val sessionId: String = identity.sessionId
    @JvmField val path: String = editable.path
    @JvmField val file: EditableRemoteText = editable
    @JvmField val busy: Boolean = saving || loading
    @JvmField val disconnected: Boolean = error == DraftError.DISCONNECTED

    fun key(): RemoteEditorIdentity = identity

    /** Whether the text differs from the file as loaded. */
    fun hasChanges(): Boolean = text != editable.text

    /** Whether a save may start: nothing runs, no error, no draft waiting for a decision, and the text fits. */
    fun isValid(): Boolean =
        !busy && error == null && storedDraft == null && !tooLarge && size <= SIZE_LIMIT

    fun canWrite(): Boolean = isValid()

    companion object {
        /** The most bytes a file may have to be edited (128 KiB). */
        const val SIZE_LIMIT = 131072

        /**
         * The copy the dispatchers make: bit i of [mask] set keeps field i (in declaration order),
         * a cleared bit takes the argument for that field. The arguments stand for fields 2 to 7,
         * 9, 12, 13, 14, 16, 17 and 18; a cleared bit 10 drops the review. Fields 0, 1, 8, 11 and
         * 15 are always kept.
         */
        @JvmStatic
        fun copy(
            state: DraftRequest, text: String?, saving: Boolean, noAtomic: Boolean, invalidName: Boolean,
            conflict: Boolean, failed: Boolean, storedDraft: DraftRevision?, version: Long, size: Int,
            tooLarge: Boolean, metadataFailure: Boolean, status: DraftSource?, lastSavedAt: Long?, mask: Int,
        ): DraftRequest {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return state.copy(
                text = if (keep(2)) state.text else text!!,
                saving = if (keep(3)) state.saving else saving,
                noAtomic = if (keep(4)) state.noAtomic else noAtomic,
                invalidName = if (keep(5)) state.invalidName else invalidName,
                conflict = if (keep(6)) state.conflict else conflict,
                failed = if (keep(7)) state.failed else failed,
                storedDraft = if (keep(9)) state.storedDraft else storedDraft,
                pendingReview = if (keep(10)) state.pendingReview else null,
                version = if (keep(12)) state.version else version,
                size = if (keep(13)) state.size else size,
                tooLarge = if (keep(14)) state.tooLarge else tooLarge,
                metadataFailure = if (keep(16)) state.metadataFailure else metadataFailure,
                status = if (keep(17)) state.status else status!!,
                lastSavedAt = if (keep(18)) state.lastSavedAt else lastSavedAt,
            )
        }
    }
}
