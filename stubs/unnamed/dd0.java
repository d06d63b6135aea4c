// Stand-in for dd0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface dd0 {
    // compose stand-in: begin
    static o40 D(Object p0) {
        return (o40) ((r51) p0).j(q40.a);
    }

    static sq4 G(Object p0) {
        return (sq4) ((r51) p0).j(uq4.a);
    }

    static ei2 J(int p0, Object p1) {
        standin.compose.Widgets.call("dd0.J", p0, p1);
        return standin.compose.Dflt.of(ei2.class);
    }

    static r62 M(Object p0) {
        return standin.compose.Dflt.of(r62.class);
    }

    static pp1 S(Object p0) {
        return standin.compose.Dflt.of(pp1.class);
    }

    static Object b(Object p0, Object p1, Object p2, Object p3, float p4, Object p5, int p6) {
        return standin.compose.Widgets.call("dd0.b", p0, p1, p2, p3, p4, p5, p6);
    }

    static Object f(Object p0, Object p1) {
        return standin.compose.Mods.orNull("dd0.f", p0, p1);
    }
    // compose stand-in: end
}
