/*
 * Bridges an Android input method to a terminal by turning IME edits into key presses and text
 * sent through the view's KeyInputHandler. With useCustomEditor false, most calls go to
 * BaseInputConnection and text is forwarded directly. With it true, the connection keeps a local
 * Editable mirror and works out, for each commit, compose or replace, which characters to erase
 * with delete keys and which to send. composingText tracks what of the current composition already
 * reached the terminal. enterPending and enterText suppress an IME echo after Enter, and
 * batchDepth defers selection reports until the outermost batch ends.
 */
package unnamed;

import kotlin.Pair;

import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.TextAttribute;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class TerminalInputConnection extends BaseInputConnection {
    /**
     * Nesting level of beginBatchEdit calls in custom mode; selection reports wait while it is
     * above zero.
     */
    public int batchDepth;
    /**
     * Composition text already sent to the terminal, so a later compose or commit can be turned
     * into deletes plus new text.
     */
    public String composingText;
    /**
     * Editable contents recorded after commits, replacements and finishComposingText; empty after
     * clearEditable.
     */
    public String editableSnapshot;
    /**
     * Set by the last key-down in sendKeyEvent when that key was Enter (key code 66).
     */
    public boolean enterPending;
    /**
     * Composition text that was pending when Enter was pressed. An IME commit or compose of
     * exactly this text is dropped instead of sent again.
     */
    public String enterText;
    /**
     * Token from a monitoring getExtractedText request; -1 means no extracted-text updates are
     * pushed.
     */
    public int extractToken;
    /**
     * Text already sent by setComposingText's Ctrl/Alt path; the next commitText with the same
     * text is swallowed.
     */
    public String pendingCommit;
    public boolean pendingExtract;
    public boolean pendingUpdate;
    public final TerminalView terminalView;
    /**
     * Also passed to BaseInputConnection as its full-editor flag, and selects the mirror-based
     * handling in each override.
     */
    public final boolean useCustomEditor;

    /**
     * The first view receives terminal input and callbacks; the second is the target view given to
     * BaseInputConnection.
     */
    public TerminalInputConnection(TerminalView terminalView, TerminalView terminalView2, boolean z) {
        super(terminalView2, z);
        this.terminalView = terminalView;
        this.useCustomEditor = z;
        this.composingText = "";
        this.editableSnapshot = "";
        this.extractToken = -1;
    }

    /**
     * Replaces str between the two offsets, taken in either order, with str2 via StringSplitKt.y0.
     * It then computes the new cursor by the IME newCursorPosition rule: positive values count
     * from the end of the inserted text, others from its start, and MathUtils.l bounds the result
     * to the new length. For example, start 1, a two-character str2 and i3 of 1 give 1+2+1-1 = 3,
     * just after the insertion; i3 of 0 gives 1, just before it.
     */
    public static Pair computeReplacement(String str, int i, int i2, String str2, int i3) {
        int start = MathUtils.l(Math.min(i, i2), 0, str.length());
        int end = MathUtils.l(Math.max(i, i2), start, str.length());
        String string = StringSplitKt.y0(str, start, end, str2).toString();
        return new Pair(string, Integer.valueOf(MathUtils.l(i3 > 0 ? start + str2.length() + i3 - 1 : start + i3, 0, string.length())));
    }

    /**
     * Overwrites the whole Editable with the computed text, drops composing spans and places the
     * cursor at the computed offset. Does nothing without an Editable.
     */
    public final void applyEdit(Pair pair) {
        Editable editable = getEditable();
        if (editable == null) {
            return;
        }
        editable.replace(0, editable.length(), (CharSequence) pair.getFirst());
        BaseInputConnection.removeComposingSpans(editable);
        Selection.setSelection(editable, ((Number) pair.getSecond()).intValue());
    }

    /**
     * Resets the mirror and the composing record, then reports a selection of 0..0 with composing
     * bounds -1, -1 to the view's listener.
     */
    public final void clearEditable() {
        Editable editable = getEditable();
        if (editable != null) {
            editable.clear();
        }
        this.composingText = "";
        this.editableSnapshot = "";
        this.pendingExtract = false;
        this.terminalView.getOnUpdateSelection$termlib().invoke(this.terminalView, 0, 0, -1, -1);
    }

    /**
     * Reports the current selection, with negative ends raised to 0, and the composing span bounds
     * to the view. Extracted text is pushed to the InputMethodManager only once an IME has asked
     * to monitor it.
     */
    public final void notifyEditorChanged() {
        Editable editable = getEditable();
        if (editable == null) {
            return;
        }
        Function5 onUpdateSelection = this.terminalView.getOnUpdateSelection$termlib();
        TerminalView terminalView = this.terminalView;
        int selectionStart = Selection.getSelectionStart(editable);
        if (selectionStart < 0) {
            selectionStart = 0;
        }
        int selectionEnd = Selection.getSelectionEnd(editable);
        if (selectionEnd < 0) {
            selectionEnd = 0;
        }
        onUpdateSelection.invoke(terminalView, selectionStart, selectionEnd, BaseInputConnection.getComposingSpanStart(editable), BaseInputConnection.getComposingSpanEnd(editable));
        if (this.extractToken >= 0) {
            this.terminalView.getInputMethodManager$termlib().updateExtractedText(this.terminalView, this.extractToken, toExtractedText(editable, false));
        }
    }

    /**
     * Sends only what differs after the common prefix: each removed code point becomes one delete,
     * then the rest of the new text is committed. For "hello" to "help!" the prefix is 3, so "lo"
     * costs two deletes and "p!" is committed.
     */
    public final void replaceDifference(String str, String str2) {
        int min = Math.min(str.length(), str2.length());
        int common = 0;
        while (common < min && str.charAt(common) == str2.charAt(common)) {
            common++;
        }
        // keep a surrogate pair whole at the end of the common prefix
        if (common > 0 && common < str.length() && Character.isLowSurrogate(str.charAt(common))) {
            common--;
        }
        String removed = str.substring(common);
        int removedCount = Math.max(0, removed.codePointCount(0, removed.length()));
        for (int i = 0; i < removedCount; i++) {
            // Each delete goes out as sendRawKey(0, 8) when tabBehavior is DelKeyMode.CONTROL_H,
            // else as sendKey(0, 3). The handler's listener, if any, runs after every delete.
            KeyInputHandler terminalState = this.terminalView.terminalState;
            if (terminalState.tabBehavior == DelKeyMode.CONTROL_H) {
                terminalState.editor.sendRawKey(0, 8);
            } else {
                terminalState.editor.sendKey(0, 3);
            }
            Function0 listener = terminalState.listener;
            if (listener != null) {
                listener.invoke();
            }
        }
        String added = str2.substring(common);
        this.terminalView.terminalState.commitText(added);
    }

    /**
     * Inside a batch this only marks that an update is owed; endBatchEdit sends it once the
     * outermost batch closes.
     */
    public final void scheduleUpdate() {
        if (this.batchDepth > 0) {
            this.pendingUpdate = true;
        } else {
            notifyEditorChanged();
        }
    }

    /**
     * Negative counts send nothing; each step is a key-down of KEYCODE_DEL (67) through the
     * handler.
     */
    public final void sendBackspaces(int i) {
        int count = Math.max(0, i);
        for (int i2 = 0; i2 < count; i2++) {
            this.terminalView.terminalState.onKeyEvent(new KeyEvent(0, 67));
        }
    }

    /**
     * Empty text is skipped; otherwise the text is encoded with the x10.a charset and handed to
     * the handler as raw bytes.
     */
    public final void sendText(String str) {
        if (str.length() <= 0) {
            return;
        }
        KeyInputHandler terminalState = this.terminalView.terminalState;
        byte[] bytes = str.getBytes(x10.a);
        bytes.getClass();
        terminalState.commitBytes(bytes);
    }

    /**
     * Keeps only the last 1024 UTF-16 units, then puts the cursor at the end. With 1500 units the
     * first 476 are deleted, or 477 when unit 476 is a low surrogate, so a surrogate pair is never
     * split.
     */
    public final void trimEditable() {
        Editable editable = getEditable();
        if (editable == null || editable.length() <= 1024) {
            return;
        }
        int length = editable.length();
        int i = length - 1024;
        if (i < editable.length() && Character.isLowSurrogate(editable.charAt(i))) {
            i = length - 1023;
        }
        editable.delete(0, i);
        Selection.setSelection(editable, editable.length());
    }

    /**
     * In custom mode only the local depth is counted; the superclass batch is not used.
     */
    @Override // android.view.inputmethod.BaseInputConnection
    public boolean beginBatchEdit() {
        if (!this.useCustomEditor) {
            return super.beginBatchEdit();
        }
        this.batchDepth++;
        return true;
    }

    @Override // android.view.inputmethod.BaseInputConnection
    public boolean commitText(CharSequence charSequence, int i) {
        KeyInputHandler terminalState = this.terminalView.terminalState;
        String string;
        // A null commit is treated as empty text.
        if (charSequence == null || (string = charSequence.toString()) == null) {
            string = "";
        }
        // Echo of text that setComposingText already sent with Ctrl or Alt: drop it and reset the
        // mirror.
        if (Objects2.k(this.pendingCommit, string)) {
            this.pendingCommit = null;
            clearEditable();
            return true;
        }
        // Without the mirror, text goes straight out. With Ctrl or Alt active it goes through
        // commitText plus an input-mode update; otherwise it is sent as encoded bytes.
        if (!this.useCustomEditor) {
            if (string.length() > 0) {
                if (terminalState.hasCtrlOrAlt()) {
                    terminalState.commitText(string);
                    this.terminalView.updateInputMode(true);
                    return true;
                }
                sendText(string);
            }
            return true;
        }
        Editable current = getEditable();
        String before = current != null ? current.toString() : null;
        if (before == null) {
            before = "";
        }
        Editable editable = getEditable();
        Pair replacement;
        // Without an Editable, the committed text alone becomes the new contents, with the cursor
        // at its end.
        if (editable == null) {
            replacement = new Pair(string, Integer.valueOf(string.length()));
        } else {
            int composingStart = BaseInputConnection.getComposingSpanStart(editable);
            int composingEnd = BaseInputConnection.getComposingSpanEnd(editable);
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            int start;
            int end;
            // replace the composing region, else the selection, else append
            if (composingStart >= 0 && composingEnd >= 0) {
                start = Math.min(composingStart, composingEnd);
                end = Math.max(composingStart, composingEnd);
            } else if (selectionStart >= 0 && selectionEnd >= 0) {
                start = Math.min(selectionStart, selectionEnd);
                end = Math.max(selectionStart, selectionEnd);
            } else {
                start = editable.length();
                end = editable.length();
            }
            replacement = computeReplacement(editable.toString(), start, end, string, i);
        }
        Object after = replacement.getFirst();
        // Modifier state is read before anything is sent for this commit.
        boolean hasCtrlOrAlt = terminalState.hasCtrlOrAlt();
        String str = this.composingText;
        // The IME is committing the composition that Enter already submitted: discard it, clear
        // the mirror and ask the view to restart input.
        if (this.enterPending && this.enterText != null && string.equals(this.enterText)) {
            this.enterPending = false;
            this.enterText = null;
            this.composingText = "";
            Editable editable2 = getEditable();
            if (editable2 != null) {
                editable2.clear();
            }
            this.terminalView.getOnUpdateSelection$termlib().invoke(this.terminalView, 0, 0, -1, -1);
            this.terminalView.onRestartInput.invoke(this.terminalView);
            return true;
        }
        this.enterPending = false;
        this.enterText = null;
        // A live composition is already on the terminal, so it is erased code point by code point
        // and the committed text is sent in full. Otherwise only the difference between the old
        // and new mirror is sent.
        if (str.length() > 0) {
            sendBackspaces(str.codePointCount(0, str.length()));
            if (string.length() > 0) {
                terminalState.commitText(string);
            }
        } else if (!before.equals(after)) {
            replaceDifference(before, (String) after);
        }
        this.composingText = "";
        // With Ctrl or Alt active, the mirror is reset rather than updated, so the next input
        // starts from empty text.
        if (hasCtrlOrAlt) {
            clearEditable();
            this.terminalView.updateInputMode(true);
            return true;
        }
        // Mirror update, trimming and snapshot come after sending, and the selection report
        // honours any open batch.
        applyEdit(replacement);
        trimEditable();
        Editable editable3 = getEditable();
        String snapshot = editable3 != null ? editable3.toString() : null;
        if (snapshot == null) {
            snapshot = "";
        }
        this.editableSnapshot = snapshot;
        this.pendingExtract = false;
        scheduleUpdate();
        return true;
    }

    @Override // android.view.inputmethod.BaseInputConnection
    public boolean deleteSurroundingText(int i, int i2) {
        // Zero lengths on both sides are treated as a single delete key.
        if (i2 == 0 && i == 0) {
            return sendKeyEvent(new KeyEvent(0, 67));
        }
        // Only the before-cursor length, bounded by MathUtils.l to 0..4096, produces delete keys.
        // The after length reaches the Editable only through the superclass call.
        int count = MathUtils.l(i, 0, 4096);
        // A character outside the basic plane takes two UTF-16 units but one delete key.
        CharSequence deleted = getTextBeforeCursor(count, 0);
        // Falls back to the unit count when the text before the cursor is unavailable or shorter
        // than count.
        int keys = deleted != null && deleted.length() == count ? Character.codePointCount(deleted, 0, count) : count;
        for (int i3 = 0; i3 < keys; i3++) {
            sendKeyEvent(new KeyEvent(0, 67));
        }
        // composingText loses the same number of UTF-16 units from its end, stopping at empty.
        if (count > 0 && this.composingText.length() > 0) {
            this.composingText = this.composingText.substring(0, Math.max(0, this.composingText.length() - count));
        }
        super.deleteSurroundingText(i, i2);
        scheduleUpdate();
        return true;
    }

    @Override // android.view.inputmethod.BaseInputConnection
    public boolean endBatchEdit() {
        // The depth never drops below zero, and the owed update is sent when it reaches zero. The
        // return value tells the IME whether a batch is still open.
        if (!this.useCustomEditor) {
            return super.endBatchEdit();
        }
        if (this.batchDepth > 0) {
            this.batchDepth--;
        }
        if (this.batchDepth == 0 && this.pendingUpdate) {
            this.pendingUpdate = false;
            notifyEditorChanged();
        }
        return this.batchDepth > 0;
    }

    @Override // android.view.inputmethod.BaseInputConnection
    public boolean finishComposingText() {
        if (!this.useCustomEditor) {
            return super.finishComposingText();
        }
        // The composition is treated as settled: nothing more is sent, composingText is cleared
        // and the trimmed mirror is recorded.
        super.finishComposingText();
        this.composingText = "";
        trimEditable();
        Editable editable = getEditable();
        String string = editable != null ? editable.toString() : null;
        if (string == null) {
            string = "";
        }
        this.editableSnapshot = string;
        this.pendingExtract = false;
        scheduleUpdate();
        return true;
    }

    @Override // android.view.inputmethod.BaseInputConnection
    public ExtractedText getExtractedText(ExtractedTextRequest extractedTextRequest, int i) {
        if (!this.useCustomEditor) {
            return super.getExtractedText(extractedTextRequest, i);
        }
        Editable editable = getEditable();
        if (editable == null) {
            return null;
        }
        // Bit 1 of the flags is GET_EXTRACTED_TEXT_MONITOR. With it set, the request token is kept
        // so notifyEditorChanged keeps pushing updates, and the Editable's subSequence is returned
        // rather than a String.
        if (extractedTextRequest != null && (i & 1) != 0) {
            this.extractToken = extractedTextRequest.token;
        }
        return toExtractedText(editable, (i & 1) != 0);
    }

    @Override // android.view.inputmethod.BaseInputConnection
    public boolean performContextMenuAction(int i) {
        // Paste actions go to the view's paste callback instead of the superclass; with no
        // callback set, the action reports failure.
        if (i != android.R.id.paste && i != android.R.id.pasteAsPlainText) {
            return super.performContextMenuAction(i);
        }
        Function0 onPasteRequest = this.terminalView.getOnPasteRequest();
        if (onPasteRequest == null) {
            return false;
        }
        onPasteRequest.invoke();
        return true;
    }

    @Override // android.view.inputmethod.BaseInputConnection, android.view.inputmethod.InputConnection
    public boolean replaceText(int i, int i2, CharSequence charSequence, int i3, TextAttribute textAttribute) {
        // Follows commitText's diffing path for an explicit range: the difference is sent,
        // composingText is cleared and the mirror is updated. Ctrl/Alt and the Enter echo are not
        // checked here, and the text must not be null.
        if (!this.useCustomEditor) {
            return super.replaceText(i, i2, charSequence, i3, textAttribute);
        }
        Editable editable = getEditable();
        String string = editable != null ? editable.toString() : null;
        if (string == null) {
            string = "";
        }
        Pair replacement = computeReplacement(string, i, i2, charSequence.toString(), i3);
        Object after = replacement.getFirst();
        if (!string.equals(after)) {
            replaceDifference(string, (String) after);
        }
        this.composingText = "";
        applyEdit(replacement);
        trimEditable();
        Editable editable2 = getEditable();
        String snapshot = editable2 != null ? editable2.toString() : null;
        if (snapshot == null) {
            snapshot = "";
        }
        this.editableSnapshot = snapshot;
        this.pendingExtract = false;
        scheduleUpdate();
        return true;
    }

    @Override // android.view.inputmethod.BaseInputConnection, android.view.inputmethod.InputConnection
    public boolean sendKeyEvent(KeyEvent keyEvent) {
        keyEvent.getClass();
        if (!this.useCustomEditor) {
            // Only key-down events (action 0) reach the terminal; key-ups are consumed without
            // action.
            if (keyEvent.getAction() == 0) {
                this.terminalView.terminalState.onKeyEvent(keyEvent);
                this.terminalView.updateInputMode(false);
            }
            return true;
        }
        boolean z = keyEvent.getAction() == 0;
        String pendingEnterText = null;
        // Enter (key code 66) pressed during a composition remembers that text, so the IME's
        // follow-up commit or compose of it is not sent twice.
        if (z && keyEvent.getKeyCode() == 66) {
            String str = this.composingText;
            if (!str.isEmpty()) {
                pendingEnterText = str;
            }
        }
        boolean dispatched = this.terminalView.dispatchKeyEvent(keyEvent);
        // Every key-down sets enterPending to whether the key was Enter, empties the mirror and
        // reports an empty selection. composingText is left intact for the echo check.
        if (z) {
            this.enterPending = keyEvent.getKeyCode() == 66;
            this.enterText = pendingEnterText;
            Editable editable = getEditable();
            if (editable != null) {
                editable.clear();
            }
            this.terminalView.getOnUpdateSelection$termlib().invoke(this.terminalView, 0, 0, -1, -1);
        }
        return dispatched;
    }

    @Override // android.view.inputmethod.BaseInputConnection
    public boolean setComposingText(CharSequence charSequence, int i) {
        KeyInputHandler terminalState = this.terminalView.terminalState;
        if (!this.useCustomEditor) {
            return super.setComposingText(charSequence, i);
        }
        String string = charSequence == null ? "" : charSequence.toString();
        // In FORCE_ASCII mode with Ctrl or Alt active, composed text is sent at once as committed
        // text and remembered in pendingCommit so commitText can drop it.
        if (this.terminalView.inputMode == InputMode.FORCE_ASCII && terminalState.hasCtrlOrAlt() && string.length() > 0) {
            super.setComposingText(charSequence, i);
            terminalState.commitText(string);
            this.pendingCommit = string;
            clearEditable();
            this.terminalView.updateInputMode(true);
            return true;
        }
        // Compose of the text Enter already submitted: discard it, clear the mirror and restart
        // input, as in commitText.
        if (this.enterPending && string.length() > 0 && this.enterText != null && string.equals(this.enterText)) {
            super.setComposingText(charSequence, i);
            this.enterPending = false;
            this.enterText = null;
            this.composingText = "";
            Editable editable = getEditable();
            if (editable != null) {
                editable.clear();
            }
            this.terminalView.getOnUpdateSelection$termlib().invoke(this.terminalView, 0, 0, -1, -1);
            this.terminalView.onRestartInput.invoke(this.terminalView);
            return true;
        }
        // Any other non-empty composition ends the Enter echo window.
        if (this.enterPending && string.length() > 0) {
            this.enterPending = false;
            this.enterText = null;
        }
        // The Editable is updated and the report scheduled before the terminal diff below.
        super.setComposingText(charSequence, i);
        scheduleUpdate();
        if (string.equals(this.composingText)) {
            return true;
        }
        // An emptied composition erases everything that was sent for it.
        if (string.length() == 0) {
            if (this.composingText.length() > 0) {
                sendBackspaces(this.composingText.codePointCount(0, this.composingText.length()));
            }
            this.composingText = "";
            return true;
        }
        // Sends only the change from the previous composition, testing NumberStringsKt.b0 in both
        // directions. If b0 holds for "cat" over "ca", substring(2) sends just "t". In the reverse
        // case, "ca" after "cat", one delete is sent. Otherwise "cat" to "dog" costs three deletes
        // plus "dog" in full.
        if (NumberStringsKt.b0(string, this.composingText, false)) {
            sendText(string.substring(this.composingText.length()));
        } else if (NumberStringsKt.b0(this.composingText, string, false)) {
            String removed = this.composingText.substring(string.length());
            sendBackspaces(removed.codePointCount(0, removed.length()));
        } else {
            sendBackspaces(this.composingText.codePointCount(0, this.composingText.length()));
            sendText(string);
        }
        this.composingText = string;
        return true;
    }

    @Override // android.view.inputmethod.BaseInputConnection
    public boolean setSelection(int i, int i2) {
        // In custom mode, a successful change schedules a selection report.
        boolean selection = super.setSelection(i, i2);
        if (this.useCustomEditor && selection) {
            scheduleUpdate();
        }
        return selection;
    }

    /**
     * Builds a full-text snapshot: offsets start at 0, and partial offsets are -1 so the whole
     * text counts as changed. Negative selection ends become 0. flags is 1, the value of
     * FLAG_SINGLE_LINE, when StringSplitKt.h0 on the text and '\n' is false.
     */
    public static ExtractedText toExtractedText(Editable editable, boolean z) {
        ExtractedText extractedText = new ExtractedText();
        extractedText.text = z ? editable.subSequence(0, editable.length()) : editable.toString();
        extractedText.startOffset = 0;
        extractedText.partialStartOffset = -1;
        extractedText.partialEndOffset = -1;
        int selectionStart = Selection.getSelectionStart(editable);
        if (selectionStart < 0) {
            selectionStart = 0;
        }
        extractedText.selectionStart = selectionStart;
        int selectionEnd = Selection.getSelectionEnd(editable);
        if (selectionEnd < 0) {
            selectionEnd = 0;
        }
        extractedText.selectionEnd = selectionEnd;
        extractedText.flags = !StringSplitKt.h0(editable, '\n') ? 1 : 0;
        return extractedText;
    }
}
