// Stand-in for TextViewHelper (outside code): a library helper that one of NetworkHelper's merged roles creates; it holds what it is given.
package unnamed;

public class TextViewHelper {
    public final android.widget.TextView view;

    public TextViewHelper(android.widget.TextView view) {
        this.view = view;
    }
}
