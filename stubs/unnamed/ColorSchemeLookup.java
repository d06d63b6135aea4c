// Stand-in for ColorSchemeLookup (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ColorSchemeLookup {
    private ColorSchemeLookup() {
    }

    public static unnamed.hn0 localScheme = standin.compose.Locals.COLOR_SCHEME;
}
