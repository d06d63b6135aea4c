package unnamed

/** An import decision was written to the vault. */
object RevisionApplied

/** The vault changed since the preview; [plan] is the preview made again, to be confirmed anew. */
class RevisionConflict(@JvmField val plan: ImportPreview)
