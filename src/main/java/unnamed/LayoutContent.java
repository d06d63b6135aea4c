package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The content of the adaptive row under the host editor's label and host name fields (kind 0): the port and the
 * username fields (HostEditorFieldContent), whose edits go to onChange. With a large font they stack; the stand-in
 * has no layout, so both cases compose the same fields.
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
        if (kind != 0) {
            throw new IllegalStateException("LayoutContent kind " + kind + ": body not recovered");
        }
        new HostEditorFieldContent((byte) 1, onChange, draft).invoke(EmptyModifier.instance, composer, 0);
        new HostEditorFieldContent((byte) 0, onChange, draft).invoke(EmptyModifier.instance, composer, 0);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return invoke(composer, changed);
    }
}
