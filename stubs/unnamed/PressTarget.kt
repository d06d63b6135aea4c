// Stand-in for PressTarget (outside code): Material 3's TooltipState as a long-press gesture shows it; the stand-in only counts its showings.
package unnamed

class PressTarget {
    var shown: Int = 0
        private set

    /** Shows the tooltip. */
    suspend fun show() {
        shown++
    }
}
