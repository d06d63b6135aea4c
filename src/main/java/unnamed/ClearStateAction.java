/*
 * Zero-argument action that resets a piece of UI state and then does one follow-up step. Kinds 0
 * and 1 clear a text state and then run the wrapped callback. Kind 2 sets a flag state to false
 * and then clears the view model's search query. The second constructor always fixes the kind at
 * 2.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ClearStateAction extends FunctionReferenceImpl implements Function0 {
    public final byte kind;
    public final Object target;
    public final MutableValue state;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The text is emptied before the callback runs, so the callback already sees the
                // cleared value.
                this.state.setValue("");
                ((Function0) this.target).invoke();
                break;
            case 1:
                this.state.setValue("");
                ((Function0) this.target).invoke();
                break;
            default:
                this.state.setValue(Boolean.FALSE);
                ((SessionViewModel) this.target).searchQuery.setValue("");
                break;
        }
        return Unit.INSTANCE;
    }

    public ClearStateAction(Function0 task, MutableValue mutableValue, byte b) {
        // These arguments only describe the function reference to its superclass; invoke never
        // reads them.
        super(0, (Class<?>) AuthenticationScreen.class, "clearAndDismiss", "EmbeddedTsnetAuthKeyDialog$clearAndDismiss(Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = b;
        this.target = task;
        this.state = mutableValue;
    }

    public ClearStateAction(SessionViewModel sessionViewModel, MutableValue mutableValue) {
        super(0, (Class<?>) AuthenticationScreen.class, "closeHostSearch", "MangoSshApp$closeHostSearch(Lwebsite/sung/mangossh/presentation/MangoSshViewModel;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = 2;
        this.target = sessionViewModel;
        this.state = mutableValue;
    }
}
