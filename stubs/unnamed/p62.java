// Stand-in for p62 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface p62 extends s62 {
    // The Modifier companion: the empty chain.
    p62 a = standin.compose.ModChain.EMPTY;
}
