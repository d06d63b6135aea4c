// Stand-in for AnnotatedText (outside code): Compose's AnnotatedString, the text with its annotation ranges.
package unnamed;

import java.util.List;

public final class AnnotatedText implements CharSequence {
    public final List annotations;
    // The same ranges, under the name the builder reads.
    public final List spans;
    public final String text;

    public AnnotatedText(List annotations, String text) {
        this.annotations = annotations;
        this.spans = annotations;
        this.text = text;
    }

    public AnnotatedText(String text, List spans) {
        this(spans, text);
    }

    public AnnotatedText(String text) {
        this((List) null, text);
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    // The part start..end of the text with the ranges that meet it.
    @Override
    public AnnotatedText subSequence(int start, int end) {
        if (start == 0 && end == text.length()) {
            return this;
        }
        return new AnnotatedText(text.substring(start, end), AnnotationSlicer.slice(this, start, end, null));
    }

    @Override
    public String toString() {
        return text;
    }
}
