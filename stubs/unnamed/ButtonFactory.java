// Stand-in for ButtonFactory (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ButtonFactory {
    private ButtonFactory() {
    }

    public static ButtonState a(Object p0, Object p1, Object p2, int p3) {
        standin.compose.Widgets.call("ButtonFactory.a", p0, p1, p2, p3);
        return standin.compose.Dflt.of(ButtonState.class);
    }

    public static ButtonState create(Object p0, Object p1, Object p2, int p3) {
        standin.compose.Widgets.call("ButtonFactory.create", p0, p1, p2, p3);
        return standin.compose.Dflt.of(ButtonState.class);
    }

    public static ButtonState createState(Object p0, Object p1, Object p2, int p3) {
        standin.compose.Widgets.call("ButtonFactory.createState", p0, p1, p2, p3);
        return standin.compose.Dflt.of(ButtonState.class);
    }

    public static ButtonState rowPolicy(Object p0, Object p1, Object p2, int p3) {
        standin.compose.Widgets.call("ButtonFactory.rowPolicy", p0, p1, p2, p3);
        return standin.compose.Dflt.of(ButtonState.class);
    }
}
