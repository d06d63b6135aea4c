// Stand-in for mo0: merged static holder; here its Compose UI members (outside code).
package unnamed;

public final class mo0 {
    private mo0() {
    }

    // compose stand-in: begin
    public static ThemeKey E = new ThemeKey((byte) 12);

    public static ThemeKey F = new ThemeKey((byte) 13);

    public static ThemeKey G = new ThemeKey((byte) 14);

    public static ThemeKey H = new ThemeKey((byte) 15);

    public static mt g = standin.compose.Dflt.of(mt.class);

    public static mo0 h0 = standin.compose.Dflt.of(mo0.class);

    public static mt i = standin.compose.Dflt.of(mt.class);

    public static Object k = null;

    public static Object p = null;

    public static lt q = standin.compose.Dflt.of(lt.class);

    public static kt s = standin.compose.Dflt.of(kt.class);

    public static kt t = standin.compose.Dflt.of(kt.class);

    public static kt u = standin.compose.Dflt.of(kt.class);
    // compose stand-in: end
}
