/*
 * Runs one of two actions on a Client, chosen by the type byte. Type 0 schedules a ready job; any
 * other value tears the client's state down.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StateResetTask implements Function0 {

    public final byte type;
    public final Client owner;

    public StateResetTask(Client owner, byte type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {

        switch (type) {

            case (byte) 0:
                // The job is installed only while the client is active. If replace returns null,
                // readyResult is completed with null at once; readyResult is returned either way.
                if (owner.active && owner.pendingTask.replace(new Job(owner, null, (byte) 10)) == null) {
                    owner.readyResult.complete(null);
                }
                return owner.readyResult;

            default:
                // Any type other than 0 lands here. It clears each of the four task slots and then
                // completes each of the five results with null.
                owner.running = false;
                owner.sessionTask.replace(null);
                owner.shellTask.replace(null);
                owner.readTask.replace(null);
                owner.writeTask.replace(null);
                owner.hostKeyResult.complete(null);
                owner.bannerResult.complete(null);
                owner.readyResult.complete(null);
                owner.exitResult.complete(null);
                owner.errorResult.complete(null);
                return Unit.INSTANCE;

        }

    }

}
