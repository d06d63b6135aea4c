package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The content of the adaptive row under the host editor's label and host name fields (kind 0): it gets the
 * large-font switch, the draft and onChange. Its body is not in the recovered sources.
 */
public final class LayoutContent implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    public final boolean largeFont;
    public final HostEditorState draft;
    public final kotlin.jvm.functions.Function1<Object, Object> onChange;
    public final byte kind;

    public LayoutContent(boolean largeFont, HostEditorState draft, kotlin.jvm.functions.Function1<Object, Object> onChange, byte kind) {
        this.largeFont = largeFont;
        this.draft = draft;
        this.onChange = onChange;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new IllegalStateException("LayoutContent kind " + kind + ": body not recovered");
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        throw new IllegalStateException("LayoutContent kind " + kind + ": body not recovered");
    }
}
