/*
 * Draws a device card's text: the name on one line, then the peer's address on a second line, but
 * nothing more when peer is null or the address is empty. When the composer's check fails, it
 * skips to its group's end.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Content of this device's card: its name, then its address when it has one. */
public final class PeerDetails implements Function2 {
    public final String name;
    public final NetworkPeer peer;

    public PeerDetails(String name, NetworkPeer peer) {
        this.name = name;
        this.peer = peer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextField.text(this.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 0);
            // The null check comes first, so a missing peer never reaches the address read.
            if (this.peer != null && this.peer.address.length() > 0) {
                TextField.text(this.peer.address, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
