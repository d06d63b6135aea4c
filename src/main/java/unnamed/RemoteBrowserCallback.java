/*
 * Adapts a SessionViewModel to a one-argument function whose behaviour is chosen by kind. Kind 0
 * publishes an ErrorState into the view model's errorState flow and returns Unit. Any other kind
 * answers a Boolean test on a session id string.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RemoteBrowserCallback implements Function1 {
    public final byte kind;
    public final SessionViewModel viewModel;

    public RemoteBrowserCallback(SessionViewModel viewModel, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        SessionViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                ErrorState stateError = (ErrorState) p1;
                // getClass on a null argument throws NullPointerException before errorState is
                // touched.
                stateError.getClass();
                MutableStateFlow mutableStateFlow = viewModel.errorState;
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(stateError);
                return Unit.INSTANCE;
            }
            default: {
                String it = (String) p1;
                it.getClass();
                boolean matches;
                // While saving is true the answer is false and browserState is not read. Otherwise
                // the answer is true only when the open browser's sessionId equals the given id,
                // so a browser on s1 with argument s1 gives true.
                if (!((Boolean) viewModel.saving.getValue()).booleanValue()) {
                    RemoteBrowserState value = (RemoteBrowserState) viewModel.browserState.getValue();
                    matches = Objects2.areEqual(value != null ? value.sessionId : null, it);
                } else {
                    matches = false;
                }
                return Boolean.valueOf(matches);
            }
        }
    }
}
