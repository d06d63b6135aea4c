/*
 * Holds the last pointer offset and notifies dispatcher only when an update differs from the
 * stored value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PointerOffsetState extends NodeLink implements PointerInput {
    public Function1 dispatcher;
    public long offset;

    @Override
    public final boolean autoInvalidate() {
        return true;
    }

    @Override
    public final void update(long j) {
        if (PointerOffset.same(this.offset, j)) {
            return;
        }
        // The dispatcher runs before offset is stored, so if it throws, the old value stays.
        this.dispatcher.invoke(new PointerOffset(j));
        this.offset = j;
    }
}
