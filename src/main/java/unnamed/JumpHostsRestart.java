/*
 * Keeps the arguments of one JumpHostsSection call so the composer can run it again with the same
 * values; force is not read.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts UiUtils.JumpHostsSection with its arguments when its scope is invalidated. */
public final class JumpHostsRestart implements Function2 {
    public final List value;
    public final Function1 onChange;
    public final List profiles;
    public final String label;
    public final ConnectionProtocol kind;
    public final int changed;

    public JumpHostsRestart(List value, Function1 onChange, List profiles, String label, ConnectionProtocol kind, int changed) {
        this.value = value;
        this.onChange = onChange;
        this.profiles = profiles;
        this.label = label;
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Bit 0 of changed is set before interleaveBits, and the composer comes from this restart
        // rather than the stored call.
        UiUtils.JumpHostsSection(value, onChange, profiles, label, kind, (Composer) composer, MathUtils.interleaveBits(changed | 1));
        return Unit.INSTANCE;
    }
}
