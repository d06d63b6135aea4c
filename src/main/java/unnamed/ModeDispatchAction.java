/*
 * Composable lambda that renders with the stored ProgressState and ButtonColors. Mode 0 calls
 * UiUtils.ProgressIndicator, and any other mode calls ChannelFactory.create; both get the composer
 * and CommonUtils.interleaveBits(49), then Unit is returned. The constructor's int argument is not
 * stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModeDispatchAction implements Function2 {
    public final byte mode;
    public final ProgressState target;
    public final ButtonColors source;

    public ModeDispatchAction(ProgressState progressSlider, ButtonColors doubleSpinnerState, int i, byte b) {
        this.mode = b;
        this.target = progressSlider;
        this.source = doubleSpinnerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        ButtonColors buttonColors = this.source;
        ProgressState state = this.target;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (b) {
            case 0:
                UiUtils.ProgressIndicator(state, buttonColors, composer, CommonUtils.interleaveBits(49));
                return unit;
            default:
                ChannelFactory.create(state, buttonColors, composer, CommonUtils.interleaveBits(49));
                return unit;
        }
    }
}
