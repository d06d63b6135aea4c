package unnamed;

/** The style a LayoutOptions holds; its callers read nothing from it. */
public interface LayoutStyle {
}
