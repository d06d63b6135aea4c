/*
 * State-update function that copies a VaultEntriesState with the owner's stored "manual" value and
 * whether the owner has an identity. Both switch branches build the same copy, so every mode value
 * gives the same result; the other arguments pass through to copy.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ManualModeFunction implements Function1 {
    public final byte mode;
    public final VaultSyncManager owner;

    public ManualModeFunction(VaultSyncManager owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object param) {
        switch (this.mode) {
            case 0:
                return VaultEntriesState.copy((VaultEntriesState) param, null, null, null, null, false, this.owner.getStorage().read("manual"), this.owner.hasIdentity(), null, false, false, 927);
            default:
                return VaultEntriesState.copy((VaultEntriesState) param, null, null, null, null, false, this.owner.getStorage().read("manual"), this.owner.hasIdentity(), null, false, false, 927);
        }
    }
}
