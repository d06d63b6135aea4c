package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Content of the streaming settings card (receiver scope, composer, flags). Its rows are not known
 * from the code here, so it draws nothing.
 */
public final class StreamingSettingsContent implements Function3 {
    public final int index;
    public final ConnectionSettingsActions actions;
    public final ShortcutState shortcutState;

    public StreamingSettingsContent(int index, ConnectionSettingsActions actions, ShortcutState shortcutState) {
        this.index = index;
        this.actions = actions;
        this.shortcutState = shortcutState;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
