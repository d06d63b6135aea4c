package unnamed;

import kotlin.coroutines.Continuation;

/** Fetches streams by host id and takes back the leases on them; both are suspending. */
public interface LeaseRepository {
    Object fetchStream(String hostId, Continuation continuation);

    Object releaseLease(Lease lease, Continuation continuation);
}
