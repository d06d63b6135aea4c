// Stand-in for AppTheme (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface AppTheme {
    static Object colors(Object p0) {
        return standin.compose.Widgets.call("AppTheme.colors", p0);
    }

    static Object typography(Object p0) {
        return standin.compose.Widgets.call("AppTheme.typography", p0);
    }
}
