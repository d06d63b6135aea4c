// Stand-in for the statics of the R8-merged class xv1; the kotlinx member hands on to kotlinx.coroutines.flow.FlowKt.
package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class xv1 {
    private xv1() {
    }

    public static StateFlow o(MutableStateFlow flow) {
        return FlowKt.asStateFlow(flow);
    }
}
