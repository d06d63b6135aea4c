// Stand-in for KexGroup (outside code): a state of the connection state-machine library, with its name and its link to the parent state.
package unnamed;

public class KexGroup implements NodeEntry {
    /** The link from a state to the state it sits in. */
    public static final class Parent {
        public final Object node;

        public Parent(Object node) {
            this.node = node;
        }
    }

    public String name;

    public Parent parent;

    public KexGroup(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "KexGroup(" + name + ")";
    }
}
