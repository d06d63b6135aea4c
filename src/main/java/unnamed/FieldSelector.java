package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The field of a vault item that must be non-blank and unique in its list: 19 profile name, 20 key
 * name, 21 authentication name, 22 snippet name, 23 port forward id.
 */
public final class FieldSelector implements Function1<Object, Object> {
    public final byte kind;

    public FieldSelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (this.kind) {
            case 19:
                return ((SessionRecord) item).name;
            case 20:
                return ((KeyEntry) item).name;
            case 21:
                return ((TrackRef) item).name;
            case 22:
                return ((SnippetEntry) item).name;
            case 23:
                return ((PortForwardRule) item).id;
            default:
                throw new IllegalStateException("Unknown field selector " + this.kind);
        }
    }
}
