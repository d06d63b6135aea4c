// Stand-in for Compose UI (outside code): the default (no-op) handler a handler modifier is built with.
package unnamed;

public final class DefaultHandler {
    public DefaultHandler() {
    }
}
