/*
 * Modifier element that creates a ColorSchemeNode carrying an ErrorHandler. On update, it pushes a
 * different handler into the existing node instead of replacing the node.
 */
package unnamed;

final class ColorSchemeElement extends Element {
    public final ErrorHandler scheme;

    public ColorSchemeElement(ErrorHandler scheme) {
        this.scheme = scheme;
    }

    @Override
    public final NodeLink create() {
        ColorSchemeNode node = new ColorSchemeNode();
        node.scheme = this.scheme;
        return node;
    }

    @Override
    public final void update(NodeLink node) {
        ColorSchemeNode schemeNode = (ColorSchemeNode) node;
        ErrorHandler current = schemeNode.scheme;
        ErrorHandler incoming = this.scheme;
        // The node is invalidated only when the handler actually differs, and this happens before
        // the new handler is assigned.
        if (!Objects2.equal(current, incoming)) {
            schemeNode.invalidate();
            schemeNode.scheme = incoming;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ColorSchemeElement)) return false;
        ColorSchemeElement element = (ColorSchemeElement) other;
        return Objects2.equal(element.scheme, this.scheme);
    }

    @Override
    public final int hashCode() {
        // The hash depends only on scheme, which matches equals. For example, a scheme hash of 2
        // gives 62.
        int result = this.scheme.hashCode();
        return result * 31;
    }
}
