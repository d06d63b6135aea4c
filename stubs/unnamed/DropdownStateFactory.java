// Stand-in for DropdownStateFactory (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class DropdownStateFactory {
    public DropdownStateFactory(Object p0, byte p1) {
    }
}
