// Stand-in for s9 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface s9 {
    unnamed.hn0 a = standin.compose.Locals.CONFIGURATION;

    unnamed.hn0 f = standin.compose.Locals.VIEW;
}
