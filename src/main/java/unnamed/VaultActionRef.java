package unnamed;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a member with three parameters, chosen by kind: 4 and 5 on the view model
 * (prepare an authentication's key, export a key), 8 and 9 on the backup manager (prepare a backup
 * export, read a backup file for import).
 */
public final class VaultActionRef extends FunctionReferenceImpl implements Function3 {
    public final byte kind;

    public VaultActionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 4:
                ((SessionViewModel) this.receiver).prepareAuthenticationKey((String) p1, (AuthenticationKeyRequest) p2, (Function2) p3);
                break;
            case 5:
                ((SessionViewModel) this.receiver).exportKey((String) p1, (KeyExportPart) p2, (KeyExportTarget) p3);
                break;
            case 8:
                ((VaultSyncManager) this.receiver).prepareExport((String) p1, (Boolean) p2, (Boolean) p3);
                break;
            default:
                ((VaultSyncManager) this.receiver).importFile((Uri) p1, (String) p2, (Boolean) p3);
                break;
        }
        return Unit.INSTANCE;
    }
}
