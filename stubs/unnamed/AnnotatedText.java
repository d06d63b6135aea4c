// Stand-in for AnnotatedText (outside code): Compose's AnnotatedString, the text with its annotation ranges.
package unnamed;

import java.util.List;

public final class AnnotatedText {
    public final List annotations;
    public final String text;

    public AnnotatedText(List annotations, String text) {
        this.annotations = annotations;
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
