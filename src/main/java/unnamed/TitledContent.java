package unnamed;

/**
 * Re-invokes AuthenticationScreen.render with the captured arguments when it is composed again.
 */
public final class TitledContent implements BinaryFunction {
    public final String firstText;
    public final ActionCallback2 firstAction;
    public final String secondText;
    public final ActionCallback2 secondAction;
    public final String thirdText;
    public final short changedFlags;

    public TitledContent(String firstText, ActionCallback2 firstAction, String secondText, ActionCallback2 secondAction, String thirdText, int changedFlags) {
        this.firstText = firstText;
        this.firstAction = firstAction;
        this.secondText = secondText;
        this.secondAction = secondAction;
        this.thirdText = thirdText;
        // Narrowed to short, so bits above 16 are lost.
        this.changedFlags = (short) changedFlags;
    }

    @Override // unnamed.BinaryFunction
    public final Object apply(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        // Bit 0 is set before interleaving, the same bit the bodies check as their first skip
        // condition.
        int flags = BitUtils.interleaveBits(this.changedFlags | 1);
        String str = this.secondText;
        AuthenticationScreen.render(this.firstText, this.firstAction, str, this.secondAction, this.thirdText, composer, flags);
        return UnitValue.INSTANCE;
    }
}
