// Stand-in for HandleMode (outside code): Compose foundation's HandleState of a text field: no handle, the selection handles, or the cursor handle.
package unnamed;

public enum HandleMode {
    None,
    Selection,
    Cursor
}
