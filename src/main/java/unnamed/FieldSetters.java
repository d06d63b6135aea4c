package unnamed;

import kotlin.jvm.functions.Function1;

/** The host editor's text-field setters: kind 0 sets the label (name), kind 1 the host name; each hands onChange the new draft. */
public final class FieldSetters implements Function1<Object, Object> {
    public final byte kind;
    public final Function1<Object, Object> onChange;
    public final HostEditorState draft;

    public FieldSetters(byte kind, Function1<Object, Object> onChange, HostEditorState draft) {
        this.kind = kind;
        this.onChange = onChange;
        this.draft = draft;
    }

    @Override
    public Object invoke(Object text) {
        String value = (String) text;
        switch (kind) {
            case 0:
                return onChange.invoke(draft.withText(value, draft.host, draft.port, draft.username));
            case 1:
                return onChange.invoke(draft.withText(draft.name, value, draft.port, draft.username));
            default:
                throw new IllegalStateException("no field setter " + kind);
        }
    }
}
