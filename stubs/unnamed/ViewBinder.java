// Stand-in for ViewBinder (outside code): applies a binding to its target.
package unnamed;

public final class ViewBinder {
    private ViewBinder() {
    }

    public static void bind(BindTarget target, Object binding) {
        target.bind(binding);
    }
}
