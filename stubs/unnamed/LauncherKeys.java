// Stand-in for androidx.activity.compose (outside code): the saveable-key factory of rememberLauncherForActivityResult; kind 1 makes a random UUID string.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LauncherKeys implements Function0<Object> {
    public final byte kind;

    public LauncherKeys(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            return java.util.UUID.randomUUID().toString();
        }
        throw new IllegalStateException("no key factory " + kind);
    }
}
