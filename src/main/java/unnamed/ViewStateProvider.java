package unnamed;

import java.util.Map;

public interface ViewStateProvider {
    Map getAttributes();

    int getCount();

    /**
     * Renderer, header and footer are optional. The defaults return null, so callers must handle
     * null.
     */
    default BinaryFunction getRenderer() {
        return null;
    }

    default ActionCallback2 getHeaderSource() {
        return null;
    }

    default ActionCallback2 getFooterSource() {
        return null;
    }

    int getTotal();

    void clearAll();
}
