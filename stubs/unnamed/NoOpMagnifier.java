// Stand-in for NoOpMagnifier (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class NoOpMagnifier implements standin.compose.AnyModifier {
    public static NoOpMagnifier INSTANCE = standin.compose.Dflt.of(NoOpMagnifier.class);

    public static NoOpMagnifier instance = standin.compose.Dflt.of(NoOpMagnifier.class);
}
