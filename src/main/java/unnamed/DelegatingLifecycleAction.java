/*
 * When the node is stopped, asks its controller to refresh.
 */
package unnamed;

public final class DelegatingLifecycleAction extends NodeLink {
    public ValueProvider controller;

    @Override
    public final void onStop() {
        this.controller.refresh();
    }
}
