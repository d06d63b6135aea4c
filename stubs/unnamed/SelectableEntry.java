// Stand-in for SelectableEntry (outside code): Compose foundation's SelectableInfo (one selectable text's raw handle offsets and its layout's text).
package unnamed;

public final class SelectableEntry {
    /** TextLayoutResult, reduced to its layout input. */
    public static final class LayoutResult {
        public final Input input;

        public LayoutResult(Input input) {
            this.input = input;
        }
    }

    /** TextLayoutInput, reduced to its text. */
    public static final class Input {
        public final Text text;

        public Input(Text text) {
            this.text = text;
        }
    }

    /** AnnotatedString, reduced to its characters. */
    public static final class Text {
        public final String content;

        public Text(String content) {
            this.content = content;
        }
    }

    public final long selectableId;
    public final int slot;
    public final int rawStartOffset;
    public final int rawEndOffset;
    public final int rawPreviousOffset;
    public final LayoutResult layoutResult;

    public SelectableEntry(long selectableId, int slot, int rawStartOffset, int rawEndOffset, int rawPreviousOffset, String text) {
        this.selectableId = selectableId;
        this.slot = slot;
        this.rawStartOffset = rawStartOffset;
        this.rawEndOffset = rawEndOffset;
        this.rawPreviousOffset = rawPreviousOffset;
        this.layoutResult = new LayoutResult(new Input(new Text(text)));
    }

    public SelectionAnchor anchorForOffset(int offset) {
        return new SelectionAnchor(offset, selectableId);
    }
}
