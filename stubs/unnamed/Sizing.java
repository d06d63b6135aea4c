// Stand-in for Sizing (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface Sizing {
    static Object size(Object p0, float p1) {
        return standin.compose.Mods.orNull("Sizing.size", p0, p1);
    }
}
