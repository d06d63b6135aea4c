// Stand-in for RequestTask (outside code): a collecting request of a shared flow.
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public class RequestTask {
    public final FlowCollector<Object> collector;
    public final byte kind;

    public RequestTask(FlowCollector<Object> collector, byte kind) {
        this.collector = collector;
        this.kind = kind;
    }
}
