// Stand-in for the Compose runtime (outside code): derivedStateOf, recomputed on every read.
package standin.compose;

/** derivedStateOf: the stand-in recomposes from the root, so each read simply runs the calculation. */
public final class DerivedState extends StateImpl {
    private final Object calculation;

    public DerivedState(Object calculation) {
        super(null);
        this.calculation = calculation;
    }

    @Override
    public Object getValue() {
        return Fn.call(calculation);
    }

    @Override
    public void setValue(Object value) {
        throw new UnsupportedOperationException("derived state is read-only");
    }
}
