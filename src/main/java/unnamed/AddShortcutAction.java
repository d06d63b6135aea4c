package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The customize button's click: opens the shortcut editor (editorOpen set to true). */
public final class AddShortcutAction implements Function0 {
    public final LazyValue editorOpen;
    public final byte kind;

    public AddShortcutAction(LazyValue editorOpen, byte kind) {
        this.editorOpen = editorOpen;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.editorOpen.setValue(true);
        return Unit.INSTANCE;
    }
}
