package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Dark-mode test for one system bar style (kind 0 the status bar, 1 the navigation bar): the bars
 * follow the app's own dark flag, whatever the resources say.
 */
public final class BarColorProvider implements Function1 {
    public final byte kind;
    public final boolean dark;

    public BarColorProvider(byte kind, boolean dark) {
        this.kind = kind;
        this.dark = dark;
    }

    @Override
    public final Object invoke(Object resources) {
        return Boolean.valueOf(this.dark);
    }
}
