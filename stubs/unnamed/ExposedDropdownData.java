// Stand-in for ExposedDropdownData (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class ExposedDropdownData {
    public Object alignment;

    public ResolvedTextFieldColors colors;

    public Object content;

    public Object endPadding;

    public float expandedHeight;

    public Object footer;

    public Object insets;

    public Object modifier;

    public Object startPadding;
}
