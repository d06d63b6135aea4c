// Stand-in for TypographyLocal (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class TypographyLocal {
    private TypographyLocal() {
    }

    public static unnamed.hn0 LOCAL_TYPOGRAPHY = standin.compose.Locals.TYPOGRAPHY;
}
