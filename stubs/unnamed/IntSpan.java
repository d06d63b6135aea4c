// Stand-in for IntSpan (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class IntSpan {
    public IntSpan(int p0, int p1, int p2) {
    }

    public Object contains(Object p0) {
        return standin.compose.Mods.orNull("IntSpan.contains", p0);
    }

    public java.util.Iterator iterator() {
        return null;
    }
}
