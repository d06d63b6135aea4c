package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable content of a session row's menu button. Variant 13: the "more" icon, described by the session's name. */
public final class SessionDetails implements Function2 {
    public final byte variant;
    public final SessionRecord session;

    public SessionDetails(SessionRecord session, byte variant) {
        this.variant = variant;
        this.session = session;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int flags = ((Number) obj2).intValue();
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            IconComponents.icon(tc0.z(), this.session.name, null, 0L, composer, 0, 4);
        } else {
            composer.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
