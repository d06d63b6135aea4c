package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * No-argument callback that writes a fixed Boolean into host's setter and returns Unit: mode 0
 * writes false.
 */
public final class BooleanSetterAction implements Function0 {
    public final byte mode;
    public final VaultActions host;

    public BooleanSetterAction(VaultActions host, byte mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        VaultActions vaultActions = this.host;
        switch (mode) {
            case 0:
                vaultActions.setter.set(Boolean.FALSE);
                return unit;
            // Every other mode value, negative bytes included, writes true, so only exactly 0
            // selects false.
            default:
                vaultActions.setter.set(Boolean.TRUE);
                return unit;
        }
    }
}
