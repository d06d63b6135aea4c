/*
 * Takes a Uri and consumes two pending strings. It reads both holders, clears them to null, and
 * calls the listener with the second string, the first string and the Uri only when all three are
 * non-null. Kind 0 and every other kind run identical steps.
 */
package unnamed;

import android.net.Uri;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class UriPairCallback implements Function1 {
    public final byte kind;
    public final Function3 listener;
    public final MutableValue firstValue;
    public final MutableValue secondValue;

    public UriPairCallback(Function3 listener, MutableValue firstValue, MutableValue secondValue, byte kind) {
        this.kind = kind;
        this.listener = listener;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object object) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableValue secondHolder = this.secondValue;
        MutableValue firstHolder = this.firstValue;
        Function3 listener = this.listener;
        Uri uri = (Uri) object;

        switch (kind) {
            case 0:
                String first = (String) firstHolder.getValue();
                String second = (String) secondHolder.getValue();
                // Both holders are cleared before the null check, so a null Uri or a missing
                // string still discards the pending pair, and a later call then finds nulls and
                // does nothing.
                firstHolder.setValue(null);
                secondHolder.setValue(null);
                if (uri != null && first != null && second != null) {
                    // The listener receives the second holder's value first and the first holder's
                    // value second.
                    listener.invoke(second, first, uri);
                }
                break;
            default:
                String firstText = (String) firstHolder.getValue();
                String secondText = (String) secondHolder.getValue();
                // As in kind 0, clearing happens before the check, so the pair is consumed even
                // when the listener is skipped.
                firstHolder.setValue(null);
                secondHolder.setValue(null);
                if (uri != null && firstText != null && secondText != null) {
                    listener.invoke(secondText, firstText, uri);
                }
                break;
        }
        return unit;
    }
}
