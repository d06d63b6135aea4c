// Stand-in for yv (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface yv {
    yv a = standin.compose.Dflt.of(yv.class);

    default Object a(Object p0, Object p1) {
        return standin.compose.Mods.orNull("yv.a", p0, p1);
    }

    default Object b() {
        return null;
    }
}
