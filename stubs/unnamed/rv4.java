// Stand-in for rv4 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface rv4 {
    default Object getMeasuredHeight() {
        return null;
    }

    default Object getMeasuredWidth() {
        return null;
    }
}
