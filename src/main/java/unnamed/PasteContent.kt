package unnamed

/** Text from the clipboard checked for a paste: its UTF-8 size and whether the user must confirm it. */
data class PasteContent(val byteCount: Int, val data: String, val needsConfirm: Boolean)
