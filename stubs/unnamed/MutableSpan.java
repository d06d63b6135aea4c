// Stand-in for MutableSpan (outside code): Compose's AnnotatedString.Builder range, whose end stays Integer.MIN_VALUE until it is set.
package unnamed;

public final class MutableSpan {
    public final Object item;
    public final int start;
    public int end;
    public final String tag;

    public MutableSpan(int start, int end, Object item, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }
}
