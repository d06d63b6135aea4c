package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The snippet row's edit button: the snippet becomes the one being edited and the editor opens. */
public final class TitleClickTask implements Function0 {
    public final byte kind;
    public final SnippetEntry snippet;
    public final MutableValue editing;
    public final MutableValue expanded;

    public TitleClickTask(SnippetEntry snippet, MutableValue editing, MutableValue expanded, byte kind) {
        this.kind = kind;
        this.snippet = snippet;
        this.editing = editing;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke() {
        editing.setValue(snippet);
        expanded.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
