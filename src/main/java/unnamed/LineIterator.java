/*
 * Splits a CharSequence into lines lazily, treating \n, \r and \r\n each as one line break.
 * hasNext scans ahead at most once per line and caches the line end and break length. next
 * consumes those cached values and advances past the break.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineIterator implements Iterator, KMappedMarker {
    /**
     * 0 means not yet scanned, 1 means a line is ready, and 2 means the text is exhausted.
     */
    public byte state;
    public int position;
    public int lineEnd;
    // length of the line break after the current line, or -1 after the last line
    public int nextStart;
    public final CharSequence text;

    public LineIterator(CharSequence text) {
        text.getClass();
        this.text = text;
    }

    @Override
    public final boolean hasNext() {
        byte state = this.state;
        if (state != 0) {
            return state == 1;
        }
        int nextStart = this.nextStart;
        // Starts at 2 for \r\n and becomes 1 for a lone \n or \r, or -1 when the scan reaches the
        // end of the text.
        int breakLength = 2;
        if (nextStart < 0) {
            this.state = 2;
            return false;
        }
        CharSequence text = this.text;
        int lineEnd = text.length();
        int index = this.position;
        int length = text.length();
        while (true) {
            if (index >= length) {
                breakLength = -1;
                break;
            }
            char c = text.charAt(index);
            if (c != '\n' && c != '\r') {
                index++;
                continue;
            }
            int following;
            if (c != '\r' || (following = index + 1) >= text.length() || text.charAt(following) != '\n') {
                breakLength = 1;
            }
            lineEnd = index;
            break;
        }
        this.state = 1;
        this.nextStart = breakLength;
        this.lineEnd = lineEnd;
        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            state = 0;
            int lineEnd = this.lineEnd;
            int start = this.position;
            // Example "ab\r\ncd": the first line ends at 2 with a break of 2, so position becomes
            // 4. The last line sets position to length minus 1 with a break of -1, so the next
            // hasNext returns false. Empty text yields one empty string.
            this.position = nextStart + lineEnd;
            return text.subSequence(start, lineEnd).toString();
        }
        Assertions.fail();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
