// Stand-in for vf1 (outside code): Material 3's OutlinedTextFieldDefaults under a renamed name: the default outlined text field colors of a color scheme.
package unnamed;

public final class vf1 {
    private vf1() {
    }

    /** The default colors for the scheme; the stand-in draws no colors, so the neutral TextFieldColors. */
    public static mh4 u(o40 colorScheme, r51 composer) {
        return standin.compose.Dflt.of(mh4.class);
    }
}
