package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import website.sung.mangossh.R;

/**
 * kind 1: the card of the host editor's startup tab (the body EditorContent holds as its branch 1, a file out of
 * the build): the snippet run after connecting, chosen among none (labelled d) and the saved snippets (b), one
 * the vault no longer holds labelled e; and the tmux workspace mode. The draft is a, the editor c.
 */
public final class tq extends KindLambda {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public tq(Object a, Object b, Object c, Object d, Object e, byte kind) {
        super(kind);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    protected Object call(Object... args) {
        if (kind == 1 && args.length >= 2) {
            standin.compose.ComposerImpl composer = composer(args);
            HostEditorState state = (HostEditorState) a;
            List snippets = (List) b;
            HostEditorController editor = (HostEditorController) c;
            Function3<Object, Object, Object, Object> snippetLabel = (option, cc, flags) -> {
                if (option == null) {
                    return d;
                }
                for (Object item : snippets) {
                    if (((SnippetEntry) item).id.equals(option)) {
                        return ((SnippetEntry) item).name;
                    }
                }
                return e;
            };
            // The options: none, then the snippet ids in list order.
            List<Object> options = new ArrayList<>();
            options.add(null);
            for (Object item : snippets) {
                options.add(((SnippetEntry) item).id);
            }
            ys1.o(StringResources.getString(R.string.ui_run_after_connection, composer), (String) snippetLabel.invoke(state.snippetId, composer, 0),
                    state.snippetId, options, snippetLabel, new HostFieldCallback(editor, state, (byte) 11), "host_editor_snippet",
                    true, false, false, null, composer, 14155776, 1792);
            TmuxMode mode = state.tmux.mode;
            ys1.o(StringResources.getString(R.string.host_policy_workspace, composer), ComposeUtilsKt.workspacePolicyLabel(mode, composer), mode,
                    TmuxMode.ALL, new LabelResolver((byte) 27), new HostFieldCallback(editor, state, (byte) 12), "host_editor_workspace",
                    false, false, false, null, composer, 1572864, 1920);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
