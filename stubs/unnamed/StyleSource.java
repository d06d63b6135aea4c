// Stand-in for StyleSource (outside code): the default-value factory of a Compose composition local under a renamed name; no reader of its local depends on the default, so it gives none.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StyleSource implements Function0<Object> {
    public static final StyleSource DEFAULT = new StyleSource();

    private StyleSource() {
    }

    @Override
    public Object invoke() {
        return null;
    }
}
