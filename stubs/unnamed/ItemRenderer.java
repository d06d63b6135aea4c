// Stand-in for ItemRenderer (outside code): the R8-merged composable item lambda of items(list) (LazyItemScope, index, composer, changed); the stand-in shows the element as a text row.
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ItemRenderer implements Function4 {
    public final List list;
    public final byte kind;

    public ItemRenderer(List list, byte kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        standin.compose.Widgets.text(composer, String.valueOf(list.get((Integer) index)), null);
        return Unit.INSTANCE;
    }
}
