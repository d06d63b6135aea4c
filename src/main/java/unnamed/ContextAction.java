package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The settings actions that need a context as well as the view model: install a downloaded update (kind 2), open
 * the release page (kind 3) and open the project page (kind 4). This build has no update source and the sources
 * give no page address, so none of them has anything to act on.
 */
public final class ContextAction implements Function0<Object> {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ContextAction(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
