// Stand-in for SelectableLayout (outside code): Compose foundation's SelectionLayout (the selectables a selection gesture spans).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface SelectableLayout {
    int size();

    boolean isStartHandle();

    SelectableEntry startInfo();

    SelectableEntry endInfo();

    SelectableEntry currentInfo();

    SelectableEntry firstInfo();

    SelectableEntry lastInfo();

    CrossState crossStatus();

    TextSelection previousSelection();

    /** Calls block with every entry strictly between the first and the last. */
    void forEachMiddleInfo(Function1 block);
}
