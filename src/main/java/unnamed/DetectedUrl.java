/*
 * Value type for a URL found in text, made of the row it sits on, the index range it covers and
 * the URL string. equals and hashCode both use all three fields, so equal objects always hash
 * alike.
 */
package unnamed;

import kotlin.ranges.IntRange;

public final class DetectedUrl {
    public final IntRange range;
    public final int row;

    public final String url;

    public DetectedUrl(final int row, final IntRange range, final String url) {
        this.row = row;
        this.range = range;
        this.url = url;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DetectedUrl)) {
            return false;
        }
        final DetectedUrl detectedUrl = (DetectedUrl) other;
        if (this.row != detectedUrl.row) {
            return false;
        }
        if (!Objects2.equal(this.range, detectedUrl.range)) {
            return false;
        }
        // url is dereferenced here and in hashCode, so it must not be null.
        if (!this.url.equals(detectedUrl.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Works out to (row * 31 + range hash) * 31 + url hash; for row 2 that is (62 + range
        // hash) * 31 + url hash.
        return this.url.hashCode() + (this.range.hashCode() + Integer.hashCode(this.row) * 31)
                * 31;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendTo(new StringBuilder("DetectedUrl(row=").append(this.row).append(", range=").append(this.range).append(", url="), this.url, ")");
    }
}
