// Stand-in for np (outside code): an R8-merged library holder built with a kind byte (HostEditorKt.defaultSeed is kind 25); it holds the kind.
package unnamed;

public class np {
    public final byte kind;

    public np(byte kind) {
        this.kind = kind;
    }
}
