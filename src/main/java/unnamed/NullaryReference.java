package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a member without parameters, chosen by kind. Kinds 0 and 1 act on the
 * backup manager, the others on the view model; the receiver is cast to the owner the kind needs.
 */
public final class NullaryReference extends FunctionReferenceImpl implements Function0 {
    public final byte kind;

    public NullaryReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((VaultSyncManager) this.receiver).cancel();
                break;
            case 1:
                ((VaultSyncManager) this.receiver).refreshPasswords();
                break;
            case 2:
                ((SessionViewModel) this.receiver).logoutEmbeddedTsnet();
                break;
            case 3:
                ((SessionViewModel) this.receiver).checkForUpdates();
                break;
            case 4:
                ((SessionViewModel) this.receiver).downloadUpdate();
                break;
            case 5:
                ((SessionViewModel) this.receiver).cancelUpdateDownload();
                break;
            case 6:
                ((SessionViewModel) this.receiver).dismissUpdateNotice();
                break;
            default:
                ((SessionViewModel) this.receiver).resetTerminalAppearance();
                break;
        }
        return Unit.INSTANCE;
    }
}
