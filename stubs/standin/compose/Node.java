// Stand-in for Compose UI (outside code): a node of the UI tree, holding what a reader of the screen needs.
package standin.compose;

import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A node of the tree (LayoutNode): layouts created by the inlined Row/Column/Box code, widgets emitted by the
 * stand-in composables, and AndroidView holders. No measuring or drawing: it keeps its modifier, text, value,
 * handlers, semantics and children.
 */
public class Node extends unnamed.LayoutNode {
    /** ComposeUiNode.Constructor: makes a fresh layout node. */
    public static final kotlin.jvm.functions.Function0<Node> FACTORY = Node::new;

    public String kind = "Layout";
    public Node parentNode;
    public Composition composition;
    public List<Node> children = new ArrayList<>();
    List<Node> pending;

    // set through the node setters
    public Object modifier = ModChain.EMPTY;
    public Object measurePolicy;
    public Object localMap;
    public Object density;
    public Object layoutDirection;
    public Object lifecycleOwner;
    public Object savedStateOwner;
    public long compositeKeyHash;

    // set by the widgets
    public String text;
    public Object value;
    public Boolean checked;
    public boolean enabled = true;
    public Object onClick;
    public Object onLongClick;
    public Object onValueChange;
    public Object onDismiss;
    public final Map<String, Object> props = new LinkedHashMap<>();

    // AndroidView
    public View view;
    public Object update;
    public Object reset;
    public Object release;

    public Node() {
    }

    /** Clears what a widget sets, before the widget describes itself again on this pass. */
    public void reset(String kind) {
        this.kind = kind;
        text = null;
        value = null;
        checked = null;
        enabled = true;
        onClick = null;
        onLongClick = null;
        onValueChange = null;
        onDismiss = null;
        props.clear();
        modifier = ModChain.EMPTY;
    }

    public List<Node> children() {
        return children;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder(kind);
        if (text != null) b.append(" \"").append(text).append('"');
        if (value != null) b.append(" value=").append(value);
        if (checked != null) b.append(" checked=").append(checked);
        if (!enabled) b.append(" disabled");
        if (!props.isEmpty()) b.append(' ').append(props);
        if (view != null) b.append(" view=").append(view.getClass().getSimpleName());
        return b.toString();
    }
}
