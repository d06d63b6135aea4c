// Stand-in for PendingRequest (outside code): a Compose bring-into-view request, its bounds provider and the caller waiting for it.
package unnamed;

import kotlin.jvm.functions.Function0;

public class PendingRequest {
    public Function0 bounds;
    public ResumeHandle continuation;
}
