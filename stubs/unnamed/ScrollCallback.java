// Stand-in for ScrollCallback (outside code): Compose foundation's OverscrollEffect, as the scroll modifier takes it.
package unnamed;

public interface ScrollCallback {
}
