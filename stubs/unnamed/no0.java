// Stand-in for no0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface no0 {
    // EditCommand.applyTo: applies the edit to the editing buffer.
    void a(po0 buffer);
}
