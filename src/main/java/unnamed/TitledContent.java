/*
 * Captures the arguments of one AuthenticationScreen.render call, which are three texts and two
 * actions, so the call can be repeated with a composer. invoke ignores its second argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledContent implements Function2 {
    public final String firstText;
    public final Function1 firstAction;
    public final String secondText;
    public final Function1 secondAction;
    public final String thirdText;
    /**
     * The constructor narrows the value to a short, so flag bits above bit 15 are dropped.
     */
    public final short changedFlags;

    public TitledContent(String firstText, Function1 firstAction, String secondText, Function1 secondAction, String thirdText, int changedFlags) {
        this.firstText = firstText;
        this.firstAction = firstAction;
        this.secondText = secondText;
        this.secondAction = secondAction;
        this.thirdText = thirdText;
        this.changedFlags = (short) changedFlags;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        // Bit 0 is forced on before BitUtils.interleaveBits, the same way ChipComposable treats
        // its change flags.
        int flags = BitUtils.interleaveBits(this.changedFlags | 1);
        String str = this.secondText;
        AuthenticationScreen.render(this.firstText, this.firstAction, str, this.secondAction, this.thirdText, composer, flags);
        return Unit.INSTANCE;
    }
}
