// Stand-in for vb3 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface vb3 {
    default sb3 a() {
        return standin.compose.Dflt.of(sb3.class);
    }
}
