// Stand-in for UrlLink (outside code): Compose's LinkAnnotation.Url, a URL with its link styles.
package unnamed;

public final class UrlLink {
    public final String url;
    public final LinkStyles styles;

    public UrlLink(String url, LinkStyles styles) {
        this.url = url;
        this.styles = styles;
    }
}
