// Stand-in for Compose's AnnotatedString (text input side) as the callers name it: the plain text and its sub-ranges.
package unnamed;

public final class EditBuffer implements CharSequence {
    public final String text;

    public EditBuffer(String text) {
        text.getClass();
        this.text = text;
    }

    @Override
    public int length() {
        return this.text.length();
    }

    @Override
    public char charAt(int index) {
        return this.text.charAt(index);
    }

    @Override
    public EditBuffer subSequence(int start, int end) {
        return new EditBuffer(this.text.substring(start, end));
    }

    @Override
    public String toString() {
        return this.text;
    }
}
