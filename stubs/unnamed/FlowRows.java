// Stand-in for FlowRows (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class FlowRows {
    private FlowRows() {
    }

    /** FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow, maxLines, content): a node composing its content. */
    public static void flowRow(Object modifier, Object horizontalArrangement, Object verticalArrangement, Object itemVerticalAlignment, int maxItemsInEachRow, int maxLines, Object content, Object composer, int changed, int defaults) {
        standin.compose.Widgets.call("FlowRow", modifier, content, composer);
    }
}
