package unnamed

/** Which pasted characters a PIN keeps. */
object ClipCharFilter {
    /** Only digits are kept. */
    @JvmField
    val pasteFilter: (Char) -> Boolean = { it.isDigit() }
}
