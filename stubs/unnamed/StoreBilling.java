// Stand-in for the app store's billing client: no store is reachable here, so nothing reads as purchased, and nothing can change that.
package unnamed;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StoreBilling {
    public final StateFlow<Boolean> purchased = StateFlowKt.MutableStateFlow(Boolean.FALSE);
}
