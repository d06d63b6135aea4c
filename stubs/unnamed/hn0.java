// Stand-in for the Compose runtime (outside code): ProvidableCompositionLocal under its minified name; kind 0 static, 1 dynamic.
package unnamed;

public class hn0 extends standin.compose.Local {
    public hn0(Object defaultFactory, byte kind) {
        super(null, defaultFactory);
    }

    public hn0(String name, Object defaultFactory) {
        super(name, defaultFactory);
    }

    /** provides */
    public standin.compose.Local.Provided a(Object value) {
        return provides(value);
    }
}
