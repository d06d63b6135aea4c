// Stand-in for AnnotationSlicer (outside code): Compose's AnnotatedString range helpers; slice is getLocalAnnotations.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class AnnotationSlicer {
    private AnnotationSlicer() {
    }

    // The ranges of text that meet start..end, clipped to it and moved so that start is 0; a filter, when given,
    // keeps only the items it accepts. Null when the text has no ranges.
    public static List slice(AnnotatedText text, int start, int end, Predicate filter) {
        List ranges = text.spans;
        if (ranges == null) {
            return null;
        }
        if (start == end) {
            return new ArrayList();
        }
        ArrayList sliced = new ArrayList(ranges.size());
        for (Object each : ranges) {
            SpanRange range = (SpanRange) each;
            if (filter != null && !filter.test(range.item)) {
                continue;
            }
            boolean meets = Math.max(start, range.start) < Math.min(end, range.end)
                    || (range.start == range.end && range.start >= start && range.start <= end);
            if (meets) {
                int clippedStart = Math.min(Math.max(range.start, start), end) - start;
                int clippedEnd = Math.min(Math.max(range.end, start), end) - start;
                sliced.add(new SpanRange(clippedStart, clippedEnd, range.item, range.tag));
            }
        }
        return sliced;
    }
}
