// Stand-in for SaverPair (outside code): a Compose Saver (listSaver form); the text savers' callers read only its restore function.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SaverPair {
    public final Function1 restore;

    public SaverPair(Function1 restore) {
        this.restore = restore;
    }
}
