// Stand-in for le (outside code): a library holder that HostEditorKt keeps one shared empty instance of; it has no members.
package unnamed;

public class le {
    public le() {
    }
}
