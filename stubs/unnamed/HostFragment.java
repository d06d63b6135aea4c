// Stand-in for HostFragment (outside code): a fragment as a lifecycle observer of its view checks it.
package unnamed;

public class HostFragment {
    public boolean expectsView;
}
