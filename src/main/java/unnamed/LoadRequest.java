package unnamed;

import kotlin.jvm.functions.Function1;

/** A load run in the background: source is applied to options and the result is kept. */
public class LoadRequest {
    public final Function1 source;
    public final Object options;
    public Object result;

    public LoadRequest(Function1 source, Object options) {
        this.source = source;
        this.options = options;
    }

    public static Object load(Function1 source, Object options) {
        return source.invoke(options);
    }
}
