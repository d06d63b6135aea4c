/*
 * Link annotation that holds a URL and an optional ak4 style, with value equality over both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LinkAnnotationUrl extends ku1 {
    public final ak4 style;
    public final String url;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkAnnotationUrl)) {
            return false;
        }
        LinkAnnotationUrl lc = (LinkAnnotationUrl) obj;
        // url is compared with its own equals, so it must be non-null; style may be null.
        if (!this.url.equals(lc.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.style, lc.style)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.url.hashCode() * 31;
        ak4 linkStyle = this.style;
        // A null style counts as 0. For example, a url hash of 5 with no style gives (155 + 0) *
        // 31 = 4805.
        return (hashCode + (linkStyle != null ? linkStyle.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        // Only the url appears in the text; style is left out.
        return Strings.concat("LinkAnnotation.Url(url=", this.url, ")");
    }

    public LinkAnnotationUrl(String str, ak4 linkStyle) {
        this.url = str;
        this.style = linkStyle;
    }
}
