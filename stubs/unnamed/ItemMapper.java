// Stand-in for ItemMapper (outside code): the R8-merged lambda class Compose's items(list) expands to for contentType: reads the list's element at the index and gives the default content type, null.
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ItemMapper implements Function1 {
    public final List list;
    public final byte kind;

    public ItemMapper(List list, byte kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        list.get((Integer) index);
        return null;
    }
}
