// Stand-in for StateLambda (outside code): the initial value of a produced state: the captured state object itself.
package unnamed;

public final class StateLambda implements kotlin.jvm.functions.Function0 {
    public final Object state;
    public final byte kind;

    public StateLambda(Object state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return state;
    }
}
