// Stand-in for mo0: merged static holder; here its Compose UI members (outside code).
package unnamed;

public final class mo0 {
    private mo0() {
    }

    // compose stand-in: begin
    public static final ThemeKey E = new ThemeKey((byte) 12);

    public static final ThemeKey F = new ThemeKey((byte) 13);

    public static final ThemeKey G = new ThemeKey((byte) 14);

    public static final ThemeKey H = new ThemeKey((byte) 15);
    // compose stand-in: end
}
