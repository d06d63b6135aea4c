/*
 * Source of counted items with an attribute map. The renderer, header and footer sources default
 * to null, so implementers must supply only the attributes, the two counts and clearAll.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ViewStateProvider {
    Map getAttributes();

    int getCount();

    default Function2 getRenderer() {
        return null;
    }

    default Function1 getHeaderSource() {
        return null;
    }

    default Function1 getFooterSource() {
        return null;
    }

    int getTotal();

    void clearAll();
}
