// Stand-in for KeyCommandRunner (outside code): Compose's lambda that runs one KeyCommand on a TextFieldPreparedSelection.
package unnamed;

import kotlin.jvm.internal.Ref;

/**
 * Applies one edit command to the draft's text and packed selection: moves or extends the caret by
 * a code point or to a line bound, selects all, or deletes a character or the selection. Every
 * other command only sets handled to false and changes nothing, unlike Compose, which carries out
 * many more, such as word and paragraph moves.
 */
public final class KeyCommandRunner {
    public final EditCommand command;
    public final TextKeyHandler handler;
    public final Ref.BooleanRef handled;
    public final byte kind;

    public KeyCommandRunner(EditCommand command, TextKeyHandler handler, Ref.BooleanRef handled, byte kind) {
        this.command = command;
        this.handler = handler;
        this.handled = handled;
        this.kind = kind;
    }

    public void h(EditDraft draft) {
        String text = draft.text;
        int start = TextRange.start(draft.selection);
        int end = TextRange.end(draft.selection);
        int min = Math.min(start, end);
        int max = Math.max(start, end);
        boolean collapsed = start == end;
        switch (command) {
            case LEFT_CHAR:
                move(draft, collapsed ? before(text, end) : min);
                break;
            case RIGHT_CHAR:
                move(draft, collapsed ? after(text, end) : max);
                break;
            // Line bounds here come from newline characters, not from the laid-out visual lines
            // Compose uses.
            case LINE_START:
                move(draft, lineStart(text, end));
                break;
            case LINE_END:
                move(draft, lineEnd(text, end));
                break;
            case SELECT_LEFT_CHAR:
                draft.selection = TextRange.pack(start, before(text, end));
                break;
            case SELECT_RIGHT_CHAR:
                draft.selection = TextRange.pack(start, after(text, end));
                break;
            case SELECT_LINE_START:
                draft.selection = TextRange.pack(start, lineStart(text, end));
                break;
            case SELECT_LINE_END:
                draft.selection = TextRange.pack(start, lineEnd(text, end));
                break;
            case SELECT_ALL:
                draft.selection = TextRange.pack(0, text.length());
                break;
            case DELETE_PREV_CHAR:
                delete(draft, collapsed ? before(text, end) : min, collapsed ? end : max);
                break;
            case DELETE_NEXT_CHAR:
                delete(draft, collapsed ? end : min, collapsed ? after(text, end) : max);
                break;
            default:
                handled.element = false;
                break;
        }
    }

    private static void move(EditDraft draft, int offset) {
        draft.selection = TextRange.pack(offset, offset);
    }

    private static void delete(EditDraft draft, int from, int to) {
        draft.text = draft.text.substring(0, from) + draft.text.substring(to);
        move(draft, from);
    }

    private static int before(String text, int offset) {
        return offset <= 0 ? 0 : Character.offsetByCodePoints(text, offset, -1);
    }

    private static int after(String text, int offset) {
        return offset >= text.length() ? text.length() : Character.offsetByCodePoints(text, offset, 1);
    }

    private static int lineStart(String text, int offset) {
        return offset <= 0 ? 0 : text.lastIndexOf('\n', offset - 1) + 1;
    }

    private static int lineEnd(String text, int offset) {
        int newline = text.indexOf('\n', offset);
        return newline < 0 ? text.length() : newline;
    }
}
