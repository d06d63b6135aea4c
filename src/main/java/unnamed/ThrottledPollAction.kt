/*
 * Copies a non-empty, unmasked text selection to the clipboard, optionally collapsing it first,
 * and loops a callback every 2000 ms while a flag holds.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun TextFieldSelectionManager.throttledPollAction(cancelSelection: Boolean) {
    if (isCollapsed(value.selection)) return
    if (transformation is MaskedTransformation) return

    // The text is taken before any collapse, so the original selection is what gets copied.
    val report = selectedText(value)

    if (cancelSelection) {
        // 取消选择：光标移到选区末尾
        rangeEnd(value.selection).also {
            // Collapses to the selection end, e.g. 2..5 becomes 5..5.
            onValueChange.invoke(TextFieldSelectionManager.copyValue(value.text, rangeOf(it, it)))
            setHandleState(HandleMode.None)
        }
    }
    report?.let { clipboard?.setEntry(toClipEntry(it)) }
}

suspend fun throttledPollLoop(loop: () -> Unit, flag: Boolean) {
    while (flag) { loop(); delay(2000) }
}
