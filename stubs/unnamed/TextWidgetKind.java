// Stand-in for the widget kind a text classification session is created for (outside code): an edit text or a text view, in that order.
package unnamed;

public enum TextWidgetKind {
    EDIT_TEXT,
    TEXT_VIEW
}
