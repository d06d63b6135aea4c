// Stand-in for EditTextHelper (outside code): a library helper that one of NetworkHelper's merged roles creates; it holds what it is given.
package unnamed;

public class EditTextHelper {
    public final android.widget.EditText text;
    public final byte kind;

    public EditTextHelper(android.widget.EditText text, byte kind) {
        this.text = text;
        this.kind = kind;
    }
}
