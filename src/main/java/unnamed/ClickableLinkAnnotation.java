/*
 * Value type pairing a tag string with a click listener: equals and hashCode cover both fields,
 * while toString prints only the tag.
 */
package unnamed;

public final class ClickableLinkAnnotation extends ku1 {
    public final String tag;
    public final ak4 clickListener;

    public ClickableLinkAnnotation(String tag, ak4 clickListener) {
        this.tag = tag;
        this.clickListener = clickListener;
    }

    @Override public final boolean equals(Object another) {
        if (this == another) {
            return true;
        }

        if(!(another instanceof ClickableLinkAnnotation)) {
            return false;
        }

        // tag is dereferenced here and in hashCode, so it must not be null.
        if(!this.tag.equals(((ClickableLinkAnnotation)another).tag) || !nn.k(this.clickListener, ((ClickableLinkAnnotation)another).clickListener)) {
            return false;
        }

        return true;
    }

    @Override public final int hashCode() {
        int tagHash = this.tag.hashCode();
        ak4 listener = this.clickListener;
        // With tag hash h and a null listener the result is (0 + 31h) * 31 = 961h.
        return ((listener == null ? 0 : listener.hashCode()) + tagHash * 31) * 31;
    }

    @Override public final String toString() {
        return StringConcat.join("LinkAnnotation.Clickable(tag=", this.tag, ")");
    }
}
