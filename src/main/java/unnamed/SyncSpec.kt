package unnamed

/**
 * What a save found at its target: the file there ([expected], null when there is none), the
 * mode and owner a replacement must keep, whether the owner can be set (only then can a copy be
 * renamed over the file) and whether the file may be written.
 */
data class SyncSpec(
    val expected: Session?,
    val permissions: Int?,
    val uid: Int?,
    val gid: Int?,
    val canSetOwner: Boolean,
    val writable: Boolean,
) {
    val fingerprint: Session?
        get() = expected
}

typealias FileProbe = SyncSpec

/** What the loaded file's target looked like when it was read. */
val EditableRemoteText.fileProbe: SyncSpec
    get() = target

/** Throws unless [other], the file read again, is still the text that was loaded. */
fun EditableRemoteText.ensureSameAs(other: EditableRemoteText) = mergeFrom(other)
