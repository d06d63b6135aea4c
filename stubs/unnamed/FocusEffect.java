// Stand-in for FocusEffect (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class FocusEffect implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // The LaunchedEffect block that requests focus for a FocusRequester (kind 0) when it starts.
    public final FocusRequesterRef requester;
    public final Object continuation;
    public final byte kind;

    public FocusEffect() {
        this(null, null, (byte) 0);
    }

    public FocusEffect(FocusRequesterRef requester, Object continuation, byte kind) {
        this.requester = requester;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind != 0) {
            throw new IllegalStateException("no focus effect " + kind);
        }
        requester.requestFocus();
        return kotlin.Unit.INSTANCE;
    }
}
