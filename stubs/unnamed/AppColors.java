// Stand-in for AppColors (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class AppColors extends o40 {
    public long errorColor;

    /** The app scheme's secondary-text, selected-row content and container, and outline colours (packed ARGB Colors). */
    public long mutedColor;
    public long selectedContent;
    public long selectedContainer;
    public long outlineColor;
}
