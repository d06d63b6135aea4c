/*
 * ViewStateProvider that returns the values passed to its constructor: getTotal gives code,
 * getCount gives count, getHeaderSource gives listener, and clearAll does nothing.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class ResultHolder implements ViewStateProvider {
    public final int code;
    public final int count;
    /**
     * The map is stored and returned as passed, so callers share it.
     */
    public final Map attributes;
    public final Function1 listener;

    public ResultHolder(int code, int count, Map attributes, Function1 listener) {
        this.code = code;
        this.count = count;
        this.attributes = attributes;
        this.listener = listener;
    }

    @Override
    public final void clearAll() {
    }

    @Override
    public final Map getAttributes() {
        return this.attributes;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final Function1 getHeaderSource() {
        return this.listener;
    }

    @Override
    public final int getTotal() {
        return this.code;
    }
}
