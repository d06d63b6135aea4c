/*
 * Runs one fixed operation on the q92 state, chosen by the action code. Most codes write a
 * constant and return Unit. Codes 3, 22 and 23 instead read the current value and return it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final /* synthetic */ class ResetStateAction implements Function0 {
    public final /* synthetic */ byte action;
    public final /* synthetic */ q92 state;

    public /* synthetic */ ResetStateAction(final q92 state, final byte action) {
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The byte widens with its sign, so a negative code such as -1 falls through to the
        // default case.
        final int action = this.action;
        wo1 wo = null;
        final Unit instance = Unit.INSTANCE;
        final q92 state = this.state;
        // Codes 2, 4, 11, 12, 17, 20, 21, 24 and 25 write TRUE. Codes 1, 5, 9, 10, 13, 14, 16, 26,
        // 27 and 28 write FALSE. Codes 0, 6, 7 and 8 write null. Code 15 writes TransferMode.NONE,
        // 18 writes UPLOAD and 19 writes DOWNLOAD. Any code outside 0 to 28 stores Unit itself.
        switch (action) {
            case 28: {
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 27: {
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 26: {
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 25: {
                state.setValue(Boolean.TRUE);
                return instance;
            }
            case 24: {
                state.setValue(Boolean.TRUE);
                return instance;
            }
            case 23: {
                final Boolean b = (Boolean)state.getValue();
                // Unboxing forces a NullPointerException when the stored Boolean is null;
                // otherwise the Boolean is returned, not Unit.
                b.booleanValue();
                return b;
            }
            case 22: {
                // A non-null value is returned as a wo1. A null value sends the message to ig1.d
                // and then calls x5.e, and case 3 follows the same path.
                final wo1 wo2 = (wo1)state.getValue();
                if (wo2 != null) {
                    wo = wo2;
                }
                else {
                    ig1.d("Required value was null.");
                    x5.e();
                }
                return wo;
            }
            case 21: {
                state.setValue(Boolean.TRUE);
                return instance;
            }
            case 20: {
                state.setValue(Boolean.TRUE);
                return instance;
            }
            case 19: {
                state.setValue(TransferMode.DOWNLOAD);
                return instance;
            }
            case 18: {
                state.setValue(TransferMode.UPLOAD);
                return instance;
            }
            case 17: {
                state.setValue(Boolean.TRUE);
                return instance;
            }
            case 16: {
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 15: {
                state.setValue(TransferMode.NONE);
                return instance;
            }
            case 14: {
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 13: {
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 12: {
                state.setValue(Boolean.TRUE);
                return instance;
            }
            case 11: {
                state.setValue(Boolean.TRUE);
                return instance;
            }
            case 10: {
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 9: {
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 8: {
                state.setValue(null);
                return instance;
            }
            case 7: {
                state.setValue(null);
                return instance;
            }
            case 6: {
                state.setValue(null);
                return instance;
            }
            case 5: {
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 4: {
                state.setValue(Boolean.TRUE);
                return instance;
            }
            case 3: {
                final wo1 wo3 = (wo1)state.getValue();
                if (wo3 != null) {
                    wo = wo3;
                }
                else {
                    ig1.d("Required value was null.");
                    x5.e();
                }
                return wo;
            }
            case 2: {
                state.setValue(Boolean.TRUE);
                return instance;
            }
            case 1: {
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 0: {
                state.setValue(null);
                return instance;
            }
            default: {
                state.setValue(instance);
                return instance;
            }
        }
    }
}
