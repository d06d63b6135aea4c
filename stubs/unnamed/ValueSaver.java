// Stand-in for ValueSaver (outside code): a Compose Saver (plain form); the text savers' callers read only its restore function.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ValueSaver {
    public final Function1 restore;

    public ValueSaver(Function1 restore) {
        this.restore = restore;
    }
}
