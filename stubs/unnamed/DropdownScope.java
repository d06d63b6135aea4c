// Stand-in for DropdownScope (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface DropdownScope {
    static Modifier anchor(Object p0, Object p1) {
        return (Modifier) standin.compose.Mods.orNull("DropdownScope.anchor", p0, p1);
    }
}
