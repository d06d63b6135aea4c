package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The legacy algorithms switch's change handler: passes the new value to the editor's actions. */
public final class LegacyAlgorithmsToggle implements Function1 {
    public final HostEditorActions actions;
    public final HostEditorState state;
    public final byte kind;

    public LegacyAlgorithmsToggle(HostEditorActions actions, HostEditorState state, byte kind) {
        this.actions = actions;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object enabled) {
        this.actions.setLegacyAlgorithms(this.state, (Boolean) enabled);
        return Unit.INSTANCE;
    }
}
