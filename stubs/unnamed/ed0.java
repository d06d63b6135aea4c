// Stand-in for ed0 (outside code): an R8-merged Compose foundation holder built with a kind byte (kind 23 is the text fields' key mapping, held by HostEditorKt.placeholderStyle); members are added as callers need them.
package unnamed;

public class ed0 {
    public final byte kind;

    public ed0(byte kind) {
        this.kind = kind;
    }
}
