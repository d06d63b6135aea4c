/*
 * Forwards the r51 passed in, together with every captured value, to xc0.b. Only the changed bits
 * are adjusted before the call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final /* synthetic */ class RecordingRunner implements Function2 {
    public final /* synthetic */ s62 state;
    public final /* synthetic */ sk applier;
    public final /* synthetic */ vk parent;
    public final /* synthetic */ lt options;
    public final /* synthetic */ int key;
    public final /* synthetic */ int flags;
    public final /* synthetic */ o60 content;
    public final /* synthetic */ int changed;
    public final /* synthetic */ byte forceRecompose;

    public /* synthetic */ RecordingRunner(final s62 state, final sk applier, final vk parent, final lt options, final int key, final int flags, final o60 content, final int changed, final int forceRecompose) {
        this.state = state;
        this.applier = applier;
        this.parent = parent;
        this.options = options;
        this.key = key;
        this.flags = flags;
        this.content = content;
        this.changed = changed;
        // The int is narrowed to a byte, keeping its low 8 bits, so 257 would become 1.
        this.forceRecompose = (byte) forceRecompose;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final r51 composer = (r51)o;
        ((Integer)o2).getClass();
        // Bit 0 is always set before wd0.J, so a changed value of 4 becomes 5.
        final int b = wd0.J(this.changed | 0x1);
        xc0.b(this.state, this.applier, this.parent, this.options, this.key, this.flags, this.content, composer, b, this.forceRecompose);
        return Unit.INSTANCE;
    }
}
