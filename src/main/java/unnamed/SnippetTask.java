package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The snippet row's remove button: hands the snippet's id to the remove callback. */
public final class SnippetTask implements Function0 {
    public final byte kind;
    public final SnippetSettingsCallbacks settings;
    public final SnippetEntry snippet;

    public SnippetTask(SnippetSettingsCallbacks settings, SnippetEntry snippet, byte kind) {
        this.kind = kind;
        this.settings = settings;
        this.snippet = snippet;
    }

    @Override
    public final Object invoke() {
        settings.onRemoveSnippet.invoke(snippet.id);
        return Unit.INSTANCE;
    }
}
