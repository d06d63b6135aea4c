/*
 * Immutable holder of a layout style plus visible and enabled flags, all set once in the
 * constructor.
 */
package unnamed;

public final class LayoutOptions
{
    public final LayoutStyle style;
    public final boolean isVisible;
    public final boolean isEnabled;


    public LayoutOptions(LayoutStyle style, boolean isVisible, boolean isEnabled)
    {
        super();
        this.style = style;
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
    }

}
